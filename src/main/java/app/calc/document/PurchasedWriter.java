/*
 * Stores the given purchased flag on the shared settings store, blocking until the store has been
 * built, and returns true after writing.
 */
package app.calc.document;

import java.util.concurrent.Callable;

public final class PurchasedWriter<V> implements Callable {
    public final boolean value;

    public PurchasedWriter(boolean value) {
        this.value = value;
    }

    @Override
    public Object call() {
        ((SettingsStore) SettingsStore.companion.getRepo().blockingGet()).purchasedPreference.set(Boolean.valueOf(this.value));
        return Boolean.TRUE;
    }
}
