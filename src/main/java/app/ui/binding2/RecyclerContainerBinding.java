/*
 * Pairs a ConstraintLayout root with the RecyclerView inside it, both given to the constructor.
 * getRoot returns the layout, and list content is handled through containerRecycler.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView containerRecycler;

    public RecyclerContainerBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull RecyclerView containerRecycler) {
        this.rootView = rootView;
        this.containerRecycler = containerRecycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
