/*
 * A highlight to attach to the input text: a style object covering start to end, which
 * HighlightApplier sets as inclusive at both edges.
 */
package app.calc.editor;

import app.calc.ui.Poolable;

public final class HighlightSpan {
    public final int end;
    public final Poolable style;
    public final int start;

    public HighlightSpan(int start, int end, Poolable style) {
        this.start = start;
        this.end = end;
        this.style = style;
    }
}
