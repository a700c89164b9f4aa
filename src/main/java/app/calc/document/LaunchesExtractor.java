/*
 * Maps a settings store to an observable of the integer preference kept under stats.launches. A
 * null store never produces a stream.
 */
package app.calc.document;

public final class LaunchesExtractor<T, R> implements io.reactivex.functions.Function {
    public static final LaunchesExtractor INSTANCE = new LaunchesExtractor();

    @Override
    public Object apply(Object obj) {
        SettingsStore settingsStore = (SettingsStore) obj;
        if (settingsStore != null) {
            return settingsStore.preference.asObservable();
        }
        g.k.c.f_2.e("it");
        throw null;
    }
}
