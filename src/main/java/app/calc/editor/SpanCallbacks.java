package app.calc.editor;

import app.calc.ui.ObjectPool;
import app.calc.ui.Poolable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What is done with each span removed from the editor: pooled spans go back to the pool.
 */
public final class SpanCallbacks {
    /**
     * Line markers and colour spans are pooled, so removal hands them back for reuse.
     */
    public static final Function1<Poolable, Unit> lineMarkers = SpanCallbacks::release;
    // Number spans are made anew on every pass, so they are only dropped.
    public static final Function1<Poolable, Unit> numberSpans = span -> Unit.INSTANCE;
    public static final Function1<Poolable, Unit> colorSpans = SpanCallbacks::release;

    /**
     * Returns Unit so it fits Function1 as a Java method reference.
     */
    private static Unit release(Poolable span) {
        ObjectPool.INSTANCE.release(span);
        return Unit.INSTANCE;
    }
}
