package app.calc.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Editor and store-page helpers.
 */
public final class UiHelpers {
    // Removes every span of the given type from the text and hands each to the callback.
    public static <T> void removeSpans(Editable text, Class<T> type, Function1<? super T, Unit> callback) {
        // getSpans returns an array, so removing spans during the loop does not disturb it.
        for (T span : text.getSpans(0, text.length(), type)) {
            text.removeSpan(span);
            // Removed before the callback, so a span goes back to the pool already detached.
            callback.invoke(span);
        }
    }

    // Opens the app's page in the store app.
    public static void openStorePage(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }
}
