/*
 * Maps a settings store to a stream of the saved note. Each stored string goes through
 * DocumentLoader as a Single, and the results are flattened into one observable.
 */
package app.calc.document;

public final class NoteExtractor<T, R> implements io.reactivex.functions.Function {
    public static final NoteExtractor INSTANCE = new NoteExtractor();

    @Override
    public Object apply(Object obj) {
        SettingsStore settingsStore = (SettingsStore) obj;
        if (settingsStore != null) {
            return settingsStore.note.asObservable().flatMapSingle(DocumentLoader.INSTANCE);
        }
        g.k.c.f_2.e("it");
        throw null;
    }
}
