/*
 * Maps the settings store to an observable of consecutive pairs of the purchased flag. It chains
 * startWith, a sliding buffer, PairSizeFilter and PairMapper, in that order, and a null store
 * never produces a stream.
 */
package app.calc.document;

public final class PurchasedPairsMapper<T, R> implements io.reactivex.functions.Function {
    public static final PurchasedPairsMapper INSTANCE = new PurchasedPairsMapper();

    @Override
    public Object apply(Object obj) {
        SettingsStore settingsStore = (SettingsStore) obj;
        if (settingsStore != null) {
            // Emits (previous, current) pairs of the purchased flag, starting from its current value.
            com.f2prateek.rx.preferences2.Preference purchased = settingsStore.purchasedPreference;
            io.reactivex.Observable values = purchased.asObservable().startWith(purchased.get());
            if (values == null) {
                throw null;
            }
            // Windows of two that advance by one: values A, B, C give [A,B], [B,C] and, on
            // completion, a lone [C], which the filter then drops.
            io.reactivex.Observable buffered = values.buffer(2, 1);
            PairSizeFilter filter = PairSizeFilter.INSTANCE;
            if (buffered == null) {
                throw null;
            }
            return buffered.filter(filter).map(PairMapper.INSTANCE);
        }
        g.k.c.f_2.e("repo");
        throw null;
    }
}
