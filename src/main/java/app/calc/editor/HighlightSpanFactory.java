package app.calc.editor;

import app.calc.ui.LineMarker;

/**
 * Lazily builds a line marker for a fixed position.
 */
public final class HighlightSpanFactory extends g.k.c.g_2 implements g.k.b.a<LineMarker> {
    public final int position;

    @Override
    public Object a() {
        return new LineMarker(this.position);
    }

    public HighlightSpanFactory(int position) {
        super(0);
        this.position = position;
    }
}
