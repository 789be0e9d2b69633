package app.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantanix.aldhikr.walduea.albadr.AudioPlayerActivity;

import q1.t0_2;

public final class ScrollPositionTracker extends t0_2 {
    public final LinearLayoutManager layoutManager;
    public final AudioPlayerActivity activity;

    public ScrollPositionTracker(AudioPlayerActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void a(RecyclerView recyclerView, int i) {
        // Every time this callback fires, it stores the result of layoutManager.K0() on the
        // activity. The int argument is ignored.
        activity.lastRecyclerPosition = layoutManager.K0();
    }
}
