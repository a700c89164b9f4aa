/*
 * Flips the stored dark-mode flag by reading its current value and writing the negation back. It
 * blocks until the shared settings store is built, then returns true.
 */
package app.calc.document;

import java.util.concurrent.Callable;

public final class DarkModeToggle<V> implements Callable {
    public static final DarkModeToggle INSTANCE = new DarkModeToggle();

    @Override
    public Object call() {
        com.f2prateek.rx.preferences2.Preference<Boolean> preference = ((SettingsStore) SettingsStore.companion.getRepo().blockingGet()).darkModePreference;
        preference.set(Boolean.valueOf(!((Boolean) preference.get()).booleanValue()));
        return Boolean.TRUE;
    }
}
