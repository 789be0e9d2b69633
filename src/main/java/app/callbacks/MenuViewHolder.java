/*
 * Caches a menu card's image, two text fields and the card itself, each looked up once by id when
 * the holder is created. Binding code can then set them without searching the view again.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lantanix.aldhikr.walduea.albadr.R;

import androidx.recyclerview.widget.RecyclerView;

public final class MenuViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final TextView isoView;
    public final TextView nameView;
    public final CardView cardView;

    public MenuViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.imageview_menu);
        isoView = itemView.findViewById(R.id.country_iso);
        nameView = itemView.findViewById(R.id.country_name);
        cardView = itemView.findViewById(R.id.cardview_menu);
    }
}
