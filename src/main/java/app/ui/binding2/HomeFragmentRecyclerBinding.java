/*
 * Inflates the home fragment layout and exposes its root ConstraintLayout and the RecyclerView
 * found under home_recyclerview. inflate takes an optional parent for layout params only, so the
 * caller attaches the returned root, and it throws if the recycler is absent. The binding is
 * tagged variant 0, and both root accessors return rootView for any variant.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetia.prod.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class HomeFragmentRecyclerBinding implements ViewBinding {
    // Layout variant this shared binding class was created for
    public final int variant;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerContainer;

    public HomeFragmentRecyclerBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull RecyclerView recyclerContainer, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.recyclerContainer = recyclerContainer;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (variant) {
            case 0:
                return getRootView();
            default:
                return getRootView();
        }
    }

    @NonNull
    public static HomeFragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent) {
        // attachToRoot is false, so the view is not added to parent even when a parent is given.
        View rootView = inflater.inflate(R.layout.layout_home_fragment, parent, false);
        int id;
        missingId:
        {
            // There is only one required child, so on failure id is always home_recyclerview and
            // the message names it.
            id = R.id.home_recyclerview;
            RecyclerView homeRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (homeRecyclerview == null) {
                break missingId;
            }

            return new HomeFragmentRecyclerBinding((ConstraintLayout) rootView, homeRecyclerview, 0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
