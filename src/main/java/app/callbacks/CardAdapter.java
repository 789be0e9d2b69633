/*
 * Turns a list of CardItem entries into menu cards in a RecyclerView. Each bound card gets its
 * image and two texts, plus a NavigationClickListener built from the adapter, the item and the
 * holder. A card scales up from half size the first time its position is bound going forward,
 * tracked by the highest position animated so far.
 */
package app.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.recyclerview.widget.RecyclerView;

import com.lantanix.aldhikr.walduea.albadr.R;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class CardAdapter extends RecyclerView.Adapter<ViewHolder> {
    public final List items;
    /**
     * Starts at -1 so that position 0 animates on its first bind. Scrolling back to lower
     * positions does not replay the animation.
     */
    public int lastAnimatedPosition = -1;

    public CardAdapter(ArrayList itemList) {
        this.items = itemList;
    }

    @Override
    public final int getItemCount() {
        // A null list is shown as empty instead of causing a failure.
        return items != null ? items.size() : 0;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        // Entries must be CardItem and holders MenuViewHolder, as onCreateViewHolder creates them,
        // or these casts throw.
        CardItem currentItem = (CardItem) items.get(position);
        MenuViewHolder menuViewHolder = (MenuViewHolder) holder;

        menuViewHolder.imageView.setImageResource(currentItem.imageResId);
        menuViewHolder.isoView.setText(currentItem.title);
        menuViewHolder.nameView.setText(currentItem.subtitle);
        View cardView = menuViewHolder.cardView;

        // Scale animation for cards shown for the first time
        if (position > lastAnimatedPosition) {
            // Grows from 50% to 100% on both axes, with the pivot at the view's own center (0.5
            // relative to self).
            Animation animation = new ScaleAnimation(
                    0.5F,
                    1.0F,
                    0.5F,
                    1.0F,
                    Animation.RELATIVE_TO_SELF,
                    0.5F,
                    Animation.RELATIVE_TO_SELF,
                    0.5F
            );

            animation.setDuration(550L);
            cardView.startAnimation(animation);
            lastAnimatedPosition = position;
        }

        // Card click listener
        NavigationClickListener nav = new NavigationClickListener(CardAdapter.this, currentItem, holder);
        // A new listener is set on every bind, so a recycled card view never keeps the previous
        // item's listener.
        menuViewHolder.cardView.setOnClickListener(nav);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.first_list_cardveiw, parent, false);
        return new MenuViewHolder(view);
    }
}
