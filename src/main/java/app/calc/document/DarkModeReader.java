/*
 * Reads the stored dark-mode flag and returns it as a Boolean, blocking until the shared settings
 * store has been built.
 */
package app.calc.document;

import java.util.concurrent.Callable;

public final class DarkModeReader<V> implements Callable {
    public static final DarkModeReader INSTANCE = new DarkModeReader();

    @Override
    public Object call() {
        return (Boolean) ((SettingsStore) SettingsStore.companion.getRepo().blockingGet()).darkModePreference.get();
    }
}
