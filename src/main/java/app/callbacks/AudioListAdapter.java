/*
 * Binds a list of AudioItem rows into a RecyclerView and tracks one selected row, which shows the
 * play icon. Each bind attaches a fresh ItemClickListener. On a click, that listener notifies
 * onItemClickListener and then calls setSelectedPosition. setSelectedPosition redraws only the old
 * and new selected rows. All rows share the selectedPosition and items state held here.
 */
package app.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.lantanix.aldhikr.walduea.albadr.R;

import java.util.ArrayList;

public final class AudioListAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The list is untyped, so onBindViewHolder casts each element to AudioItem. Any other element
     * type fails at bind time.
     */
    public final ArrayList items;


    /**
     * NO_POSITION means no row is selected.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public AudioListAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;

    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.audio_list_item, parent, false);
        return new AudioViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AudioViewHolder viewHolder = (AudioViewHolder) holder;
        AudioItem item = (AudioItem) items.get(position);
        // Removes every ".mp3" in the name, so "01 intro.mp3" shows as "01 intro".
        viewHolder.nameView.setText(item.fileName.replace(".mp3", ""));
        // Both branches below set the background because a recycled holder may still carry the
        // play icon from another row.
        boolean isSelected = selectedPosition == position;
        if (isSelected) {
            viewHolder.statusView.setBackgroundResource(R.drawable.ic_play2);
        }
        else {
            viewHolder.statusView.setBackgroundResource(android.R.color.transparent);
        }


        // A new listener is made on each bind, and it reads the holder's position at click time
        // rather than the bound position.
        ItemClickListener ic = new ItemClickListener(this, viewHolder);
        // Set click listener
        viewHolder.itemView.setOnClickListener(ic);

        // The first row hides its status image completely (GONE, not just transparent) unless it
        // is the selected row.
        if (viewHolder.getAbsoluteAdapterPosition() == 0 && !isSelected) {
            viewHolder.statusView.setVisibility(View.GONE);
        }
        else {
            viewHolder.statusView.setVisibility(View.VISIBLE);
        }
        // Both branches set the icon's visibility because a recycled holder may still show the
        // badge from a new item.
        if (item.isNew) {
            // Loads the animated icon as a GIF, keyed by the app version and night mode.
            Glide.with(context).asGif().load(R.drawable.new_icon).into(viewHolder.iconView);
            viewHolder.iconView.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.iconView.setVisibility(View.GONE);

        }

    }

    public void setSelectedPosition(int position) {
        // Selecting the row that is already selected returns early and redraws nothing.
        if (selectedPosition == position) {
            return;
        }
        int previousPosition = selectedPosition;
        selectedPosition = position;

        // Trigger partial UI updates
        notifyItemChanged(previousPosition);
        notifyItemChanged(selectedPosition);
    }
}
