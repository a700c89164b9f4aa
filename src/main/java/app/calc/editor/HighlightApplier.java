/*
 * Applies an AnnotatedText to the main activity's input field. It may overwrite the text, skips
 * results whose input no longer matches, clears old line-marker, number and color spans, attaches
 * the new highlight spans, then renders the output. Rendering needs the field's layout, so when
 * there is none yet the work is posted to the view as a PostHighlightTask.
 */
package app.calc.editor;

import android.text.Editable;
import android.text.Spanned;
import android.widget.EditText;

import app.calc.ui.ColorSpan;
import app.calc.ui.LineMarker;
import app.calc.ui.NumberSpan;
import app.calc.ui.UiHelpers;

import com.quaretec.calc.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HighlightApplier extends Lambda<Unit> implements Function0<Unit> {
    public final AnnotatedText result;
    public final MainActivity source;

    @Override
    public Unit invoke() {
        MainActivity activity = this.source;
        // With a selection pending, the field is overwritten with the result's own input, so the
        // staleness check below is skipped and span offsets match the text.
        if (activity.selectionPending) {
            EditText inputView = activity.inputView;
            if (inputView == null) {
                g.k.c.f_2.f("inputView");
                throw null;
            }
            inputView.setText(this.result.input);
        }
        MainActivity current = this.source;
        if (!current.selectionPending) {
            String input = this.result.input;
            EditText inputView = current.inputView;
            if (inputView == null) {
                g.k.c.f_2.f("inputView");
                throw null;
            }
            // The result belongs to text that has changed since; skip it.
            if (!g.k.c.f_2.a(input, inputView.getText().toString())) {
                return Unit.INSTANCE;
            }
        }
        // Old spans of all three kinds are removed before new ones are set, so repeated runs do
        // not stack highlights; each removal gets its matching SpanCallbacks entry.
        Editable text = MainActivity.getInputView(this.source).getText();
        g.k.c.f_2.b(text, "inputView.text");
        UiHelpers.removeSpans(text, LineMarker.class, SpanCallbacks.lineMarkers);
        Editable text2 = MainActivity.getInputView(this.source).getText();
        g.k.c.f_2.b(text2, "inputView.text");
        UiHelpers.removeSpans(text2, NumberSpan.class, SpanCallbacks.numberSpans);
        Editable text3 = MainActivity.getInputView(this.source).getText();
        g.k.c.f_2.b(text3, "inputView.text");
        UiHelpers.removeSpans(text3, ColorSpan.class, SpanCallbacks.colorSpans);
        for (HighlightSpan highlightSpan : this.result.spans) {
            // Inclusive at both ends, so text typed at either edge of a span is covered by
            // it.
            MainActivity.getInputView(this.source).getText().setSpan(highlightSpan.style, highlightSpan.start, highlightSpan.end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        // getLayout is null before the field has been laid out; posting runs renderOutput later on
        // the UI thread, after layout has had a chance to happen.
        if (MainActivity.getInputView(this.source).getLayout() == null) {
            MainActivity.getInputView(this.source).post(new PostHighlightTask(this));
        } else {
            MainActivity.renderOutput(this.source, this.result);
        }
        return Unit.INSTANCE;
    }

    /**
     * Arity 0 because invoke takes no arguments; the activity and result are captured here for
     * invoke and for PostHighlightTask.
     */
    public HighlightApplier(MainActivity handler, AnnotatedText annotatedText) {
        super(0);
        this.source = handler;
        this.result = annotatedText;
    }
}
