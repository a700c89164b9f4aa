package app.calc.editor;

import android.view.View;

import com.quaretec.calc.MainActivity;

/**
 * Hides the rating bar when run, typically posted to the UI thread.
 */
public final class HideRatingBarTask implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        View view = this.activity.ratingBarView;
        // A null view means the activity has not bound it yet; this throws rather than silently
        // skipping.
        if (view != null) {
            // Gone rather than invisible, so the bar also gives up its layout space.
            view.setVisibility(View.GONE);
        } else {
            g.k.c.f_2.f("ratingBarView");
            throw null;
        }
    }

    public HideRatingBarTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
