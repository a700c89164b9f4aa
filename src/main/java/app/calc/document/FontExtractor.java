/*
 * Maps a settings store to an observable of its font preference, for use in an RxJava mapping
 * step. A null store never produces a stream.
 */
package app.calc.document;

public final class FontExtractor<T, R> implements io.reactivex.functions.Function {
    public static final FontExtractor INSTANCE = new FontExtractor();

    @Override
    public Object apply(Object obj) {
        SettingsStore settingsStore = (SettingsStore) obj;
        if (settingsStore != null) {
            return settingsStore.fontPreference.asObservable();
        }
        g.k.c.f_2.e("it");
        throw null;
    }
}
