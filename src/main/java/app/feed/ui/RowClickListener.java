/*
 * Click handler bound to one poll row's adapter and position. When selecting is enabled and the
 * row differs from selectedPosition, it redraws the old and new rows and stores the new position;
 * in every case it then passes the tapped position to setSelectedPosition.
 */
package app.feed.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RowClickListener implements View.OnClickListener {
    public final PollAdapter owner;
    public final int position;

    @Override
    public final void onClick(View view) {
        PollAdapter adapter = this.owner;
        int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        int selected = adapter.selectedPosition;
        // Rows are only redrawn when the selection actually moves and selecting is enabled
        if (selected == position || !adapter.isClickable()) {
            adapter.getSetSelectedPosition().invoke(position);
            return;
        }
        // The old row is notified before the field changes, e.g. a move from 2 to 5 redraws row 2
        // and then row 5.
        adapter.notifyItemChanged(selected);
        adapter.selectedPosition = position;
        adapter.notifyItemChanged(position);
        adapter.getSetSelectedPosition().invoke(position);
    }

    public RowClickListener(PollAdapter pollAdapter, int position) {
        this.owner = pollAdapter;
        this.position = position;
    }
}
