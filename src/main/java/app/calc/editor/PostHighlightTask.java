/*
 * Deferred second half of HighlightApplier: posted when the input field has no layout yet, it
 * renders the applier's stored result on the same activity.
 */
package app.calc.editor;

import com.quaretec.calc.MainActivity;

public final class PostHighlightTask implements Runnable {
    public final HighlightApplier task;

    public PostHighlightTask(HighlightApplier highlightApplier) {
        this.task = highlightApplier;
    }

    @Override
    public final void run() {
        MainActivity.renderOutput(this.task.source, this.task.result);
    }
}
