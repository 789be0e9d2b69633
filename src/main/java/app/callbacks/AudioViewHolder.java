/*
 * Caches the name text, status image and badge icon of one audio row, looked up once when the
 * holder is created. AudioListAdapter reuses them on every bind instead of searching the row
 * again.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantanix.aldhikr.walduea.albadr.R;

import androidx.recyclerview.widget.RecyclerView;

public final class AudioViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final ImageView statusView;
    public final ImageView iconView;

    public AudioViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.audio_name);
        statusView = itemView.findViewById(R.id.status_image);
        iconView = itemView.findViewById(R.id.audio_icon);
    }

}
