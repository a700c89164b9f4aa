/*
 * Builds a SettingsStore from the application context; the Single created by SettingsStoreSource
 * runs it once per subscription.
 */
package app.calc.document;

import com.quaretec.calc.App;

import java.util.concurrent.Callable;

public final class SettingsStoreFactory<V> implements Callable {
    public static final SettingsStoreFactory INSTANCE = new SettingsStoreFactory();

    @Override
    public Object call() {
        return new SettingsStore(App.getContext(), null);
    }
}
