/*
 * Turns off the stored show-rating flag, blocking until the shared settings store has been built,
 * and returns true once the value is written.
 */
package app.calc.document;

import java.util.concurrent.Callable;

public final class DisableRatingTask<V> implements Callable {
    public static final DisableRatingTask INSTANCE = new DisableRatingTask();

    @Override
    public Object call() {
        ((SettingsStore) SettingsStore.companion.getRepo().blockingGet()).showRatingPreference.set(Boolean.FALSE);
        return Boolean.TRUE;
    }
}
