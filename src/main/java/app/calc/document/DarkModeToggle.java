package app.calc.document;

import java.util.concurrent.Callable;

/**
 * Flips the dark mode flag; the read then write is not atomic, so concurrent toggles can cancel
 * out.
 */
public final class DarkModeToggle<V> implements Callable {
    public static final DarkModeToggle INSTANCE = new DarkModeToggle();

    @Override
    public Object call() {
        d.b.a.a.d_2<Boolean> preference = (d.b.a.a.d_2) ((SettingsStore) SettingsStore.companion.getRepo().a()).darkModePreference;
        preference.b(Boolean.valueOf(!((Boolean) preference.a()).booleanValue()));
        return Boolean.TRUE;
    }
}
