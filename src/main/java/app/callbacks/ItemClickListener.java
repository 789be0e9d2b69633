/*
 * Click handler for one audio row. It finds the row's current adapter position and forwards it to
 * the adapter's item-click callback. It then makes that row the selected one, so the play icon
 * moves to it.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemClickListener implements View.OnClickListener {
    public final AudioListAdapter adapter;
    public final AudioViewHolder holder;

    public ItemClickListener(AudioListAdapter adapter, AudioViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // A row not attached to a RecyclerView has no parent, so it is given NO_POSITION instead
        // of being asked for its position.
        RecyclerView recyclerView = (RecyclerView) holder.itemView.getParent();
        int position;
        if (recyclerView == null) {
            position = RecyclerView.NO_POSITION;
        } else {
            position = holder.getAbsoluteAdapterPosition();
        }
        // The callback is skipped when no listener is set or the position is unknown.
        if (adapter.onItemClickListener != null && position != RecyclerView.NO_POSITION) {
            adapter.onItemClickListener.onItemClick(position);
        }
        // Runs even for NO_POSITION, which sets the selection to no row.
        adapter.setSelectedPosition(position);
    }
}
