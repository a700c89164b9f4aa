package app.calc.document;

import java.util.concurrent.Callable;

/**
 * Stores the purchased flag, blocking until the store is available.
 */
public final class PurchasedWriter<V> implements Callable {
    public final boolean value;

    public PurchasedWriter(boolean value) {
        this.value = value;
    }

    @Override
    public Object call() {
        ((d.b.a.a.d_2) ((SettingsStore) SettingsStore.companion.getRepo().a()).purchasedPreference).b(Boolean.valueOf(this.value));
        return Boolean.TRUE;
    }
}
