package app.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantanix.aldhikr.walduea.albadr.AudioPlayerActivity;


public final class ScrollPositionTracker extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final AudioPlayerActivity activity;

    public ScrollPositionTracker(AudioPlayerActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // Every time this callback fires, it stores the result of layoutManager.findFirstVisibleItemPosition() on the
        // activity. The int argument is ignored.
        activity.lastRecyclerPosition = layoutManager.findFirstVisibleItemPosition();
    }
}
