/*
 * Maps a settings store to an observable of its show-rating flag, which defaults to true until
 * DisableRatingTask sets it false; a null store never produces a stream.
 */
package app.calc.document;

public final class ShowRatingExtractor<T, R> implements io.reactivex.functions.Function {
    public static final ShowRatingExtractor INSTANCE = new ShowRatingExtractor();

    @Override
    public Object apply(Object obj) {
        SettingsStore settingsStore = (SettingsStore) obj;
        if (settingsStore != null) {
            return settingsStore.showRatingPreference.asObservable();
        }
        g.k.c.f_2.e("it");
        throw null;
    }
}
