package app.calc.document;

/**
 * Maps the settings store to the change stream of the launch counter.
 */
public final class LaunchesExtractor<T, R> implements f.a.n.f_2 {
    public static final LaunchesExtractor INSTANCE = new LaunchesExtractor();

    @Override
    public Object f(Object obj) {
        SettingsStore settingsStore = (SettingsStore) obj;
        // Null input is rejected with a parameter-named exception.
        if (settingsStore != null) {
            return settingsStore.preference.asObservable();
        }
        g.k.c.f_2.e("it");
        throw null;
    }
}
