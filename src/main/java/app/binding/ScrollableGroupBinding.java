/*
 * Wraps a container and a content view; getRoot casts the container to LinearLayoutCompat for
 * variant 0 and to NestedScrollView for any other variant, so the container type must match the
 * variant or a ClassCastException follows.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

final public class ScrollableGroupBinding implements androidx.viewbinding.ViewBinding {
    public final int variant;
    public final ViewGroup container;

    public final View content;

    @NonNull
    @Override
    public final View getRoot() {
        switch (variant) {
            case 0 -> {
                return (LinearLayoutCompat) container;
            }
            default -> {
                return (NestedScrollView) container;
            }
        }
    }

    public ScrollableGroupBinding(ViewGroup container, View content, int variant) {
        this.variant = variant;
        this.container = container;
        this.content = content;
    }
}
