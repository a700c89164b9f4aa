/*
 * Adds one to the count stored under stats.launches by reading the current value and writing it
 * back; for example, a stored 4 becomes 5.
 */
package app.calc.document;

public final class LaunchesIncrementer<T> implements io.reactivex.functions.Consumer {
    public static final LaunchesIncrementer INSTANCE = new LaunchesIncrementer();

    @Override
    public void accept(Object obj) {
        com.f2prateek.rx.preferences2.Preference<Integer> preference = ((SettingsStore) obj).preference;
        preference.set(Integer.valueOf(((Number) preference.get()).intValue() + 1));
    }
}
