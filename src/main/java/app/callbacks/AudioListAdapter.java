package app.callbacks;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lantanix.aldhikr.walduea.albadr.AudioPlayerActivity;
import com.lantanix.aldhikr.walduea.albadr.R;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import q1.g1_2;

/**
 * Binds AudioItem rows. Only the row at selectedPosition shows the play icon. New items get an
 * animated icon.
 */
public final class AudioListAdapter extends q1.g0_2 {
    public final Context context;
    public final ArrayList items;


    /**
     * -1 means no row is selected.
     */
    public int selectedPosition = -1;
    public a8.b_2 listener;

    public AudioListAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        AudioPlayerActivity activity = (AudioPlayerActivity) context;

    }

    @Override
    public final int a() {
        return items.size();
    }

    @Override
    public final g1_2 f(RecyclerView parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.audio_list_item, parent, false);
        return new AudioViewHolder(view);
    }

    /**
     * Every bind sets both status and icon visibility, because recycled holders keep state from
     * earlier rows.
     */
    @Override
    public final void e(g1_2 holder, int position) {
        AudioViewHolder viewHolder = (AudioViewHolder) holder;
        AudioItem item = (AudioItem) items.get(position);
        viewHolder.nameView.setText(item.fileName.replace(".mp3", ""));
        boolean isSelected = selectedPosition == position;
        viewHolder.nameView.setText((item.fileName).replace(".mp3", ""));
        if (isSelected) {
            viewHolder.statusView.setBackgroundResource(R.drawable.ic_play2);
        }
        else {
            viewHolder.statusView.setBackgroundResource(android.R.color.transparent);
        }
        if (isSelected) {
            viewHolder.statusView.setBackgroundResource(R.drawable.ic_play2);
        }
        else {
            viewHolder.statusView.setBackgroundResource(android.R.color.transparent);
        }


        ItemClickListener ic = new ItemClickListener(this, viewHolder);
        // Set click listener
        viewHolder.a.setOnClickListener(ic);

        RecyclerView recyclerView = viewHolder.r;
        // The first row hides its status image unless it is the selected one.
        if ((recyclerView == null ? -1 : recyclerView.I(viewHolder)) == 0 && !isSelected) {
            viewHolder.statusView.setVisibility(View.GONE);
        }
        else {
            viewHolder.statusView.setVisibility(View.VISIBLE);
        }
        if (item.isNew) {
            com.bumptech.glide.p_2 requestManager = com.bumptech.glide.b_2.d(context);
            com.bumptech.glide.n_2 gifRequest = new com.bumptech.glide.n_2(
                    requestManager.r, requestManager, e3.c_2.class, requestManager.s)
                    .t(com.bumptech.glide.p_2.C);
            h3.a_2 loadRequest = gifRequest.x(R.drawable.new_icon);
            Context requestContext = com.lantanix.aldhikr.walduea.albadr.R;
            h3.a_2 themedRequest = (com.bumptech.glide.n_2) loadRequest.o(requestContext.getTheme());
            String packageName = requestContext.getPackageName();
            ConcurrentHashMap versionKeys = k3.b_2.a;
            t2.k_2 versionKey = (t2.k_2) versionKeys.get(packageName);
            // Version keys are cached per package in a shared map. putIfAbsent keeps whichever key
            // was stored first, so callers racing here end up with the same key.
            if (versionKey == null) {
                PackageInfo packageInfo;
                try {
                    packageInfo = requestContext.getPackageManager()
                            .getPackageInfo(requestContext.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("AppVersionSignature",
                            "Cannot resolve info for" + requestContext.getPackageName(), e);
                    packageInfo = null;
                }
                // If package info cannot be read, a random UUID is used, which gives a key no
                // earlier entry shares.
                String version = packageInfo != null
                        ? String.valueOf(packageInfo.versionCode)
                        : UUID.randomUUID().toString();
                k3.d_2 newKey = new k3.d_2(version);
                versionKey = (t2.k_2) versionKeys.putIfAbsent(packageName, newKey);
                if (versionKey == null) {
                    versionKey = newKey;
                }
            }
            // Only the night-mode bits of uiMode are kept, e.g. UI_MODE_NIGHT_YES, and the UI type
            // bits are dropped.
            int nightMode = requestContext.getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK;
            com.bumptech.glide.n_2 signedRequest =
                    (com.bumptech.glide.n_2) themedRequest.m(new k3.a_2(nightMode, versionKey));
            l3.o_2.a();
            w5.x_2.e(viewHolder.iconView);

            // Pick the transformation matching the icon's scale type
            h3.a_2 scaledRequest = signedRequest;
            if (!h3.a_2.f(signedRequest.r, 2048) && signedRequest.E
                    && viewHolder.iconView.getScaleType() != null) {
                switch (viewHolder.iconView.getScaleType()) {
                    case CENTER_CROP:
                        scaledRequest = signedRequest.clone().g(c3.n_2.c, new c3.h_2());
                        break;
                    case CENTER_INSIDE:
                        scaledRequest = signedRequest.clone().g(c3.n_2.b, new c3.i_2());
                        scaledRequest.P = true;
                        break;
                    case FIT_CENTER:
                    case FIT_START:
                    case FIT_END:
                        scaledRequest = signedRequest.clone().g(c3.n_2.a, new c3.u_2());
                        scaledRequest.P = true;
                        break;
                    case FIT_XY:
                        scaledRequest = signedRequest.clone().g(c3.n_2.b, new c3.i_2());
                        scaledRequest.P = true;
                        break;
                    default:
                        break;
                }
            }

            // A Bitmap resource uses target variant 0, and any Drawable subtype uses variant 1.
            // Any other class throws.
            Class resourceClass = signedRequest.T;
            i3.b_2 imageTarget;
            if (Bitmap.class.equals(resourceClass)) {
                imageTarget = new i3.b_2(viewHolder.iconView, 0);
            } else {
                if (!Drawable.class.isAssignableFrom(resourceClass)) {
                    throw new IllegalArgumentException("Unhandled class: " + resourceClass
                            + ", try .as*(Class).transcode(ResourceTranscoder)");
                }
                imageTarget = new i3.b_2(viewHolder.iconView, 1);
            }
            signedRequest.w(imageTarget, scaledRequest);
            viewHolder.iconView.setVisibility(View.VISIBLE);
        }
        else {
            // Hiding the icon here stops a recycled holder from showing a previous row's icon.
            viewHolder.iconView.setVisibility(View.GONE);

        }

    }

    /**
     * Selecting the same position again does nothing. previousPosition may be -1 when nothing was
     * selected.
     */
    public void setSelectedPosition(int position) {
        if (selectedPosition == position) {
            return;
        }
        int previousPosition = selectedPosition;
        // The new value is set before both rows refresh, so their rebind sees the updated
        // selection.
        selectedPosition = position;

        // Trigger partial UI updates
        d(previousPosition);
        d(selectedPosition);
    }
}
