package app.calc.document;

/**
 * Maps the settings store to the change stream of the show-rating flag.
 */
public final class ShowRatingExtractor<T, R> implements f.a.n.f_2 {
    public static final ShowRatingExtractor INSTANCE = new ShowRatingExtractor();

    @Override
    public Object f(Object obj) {
        SettingsStore settingsStore = (SettingsStore) obj;
        if (settingsStore != null) {
            return settingsStore.showRatingPreference.asObservable();
        }
        g.k.c.f_2.e("it");
        throw null;
    }
}
