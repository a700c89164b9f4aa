/*
 * Immutable result of analysing editor input: the exact text it was computed for, the highlight
 * spans and result lines, plus mode, limit and flags values. HighlightApplier compares input with
 * the live field to drop stale results.
 */
package app.calc.editor;

import java.util.List;

public final class AnnotatedText {
    public final int flags;
    public final int limit;
    public final List<CalculatorPresenter.ResultLine> lines;
    public final int mode;
    public final String input;
    public final List<HighlightSpan> spans;

    public AnnotatedText(int mode, int limit, String input, List<HighlightSpan> spans, List<CalculatorPresenter.ResultLine> lines, int flags) {
        if (input == null) {
            g.k.c.f_2.e("input");
            throw null;
        }
        this.mode = mode;
        this.limit = limit;
        this.input = input;
        this.spans = spans;
        this.lines = lines;
        this.flags = flags;
    }
}
