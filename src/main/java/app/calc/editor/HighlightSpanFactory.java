/*
 * Creates a new LineMarker for a fixed position each time it is invoked, so every call hands out
 * its own span instance rather than a shared one.
 */
package app.calc.editor;

import app.calc.ui.LineMarker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HighlightSpanFactory extends Lambda<LineMarker> implements Function0<LineMarker> {
    public final int position;

    @Override
    public LineMarker invoke() {
        return new LineMarker(this.position);
    }

    public HighlightSpanFactory(int position) {
        super(0);
        this.position = position;
    }
}
