package app.calc.document;

public final class PurchasedPairsMapper<T, R> implements f.a.n.f_2 {
    public static final PurchasedPairsMapper INSTANCE = new PurchasedPairsMapper();

    @Override
    public Object f(Object obj) {
        SettingsStore settingsStore = (SettingsStore) obj;
        if (settingsStore != null) {
            // Emits (previous, current) pairs of the purchased flag, starting from its current value.
            d.b.a.a.d_2 purchased = (d.b.a.a.d_2) settingsStore.purchasedPreference;
            // Starts with the current value, then follows later changes.
            f.a.c_2 values = purchased.e.n(purchased.a());
            if (values == null) {
                throw null;
            }
            f.a.o.h.b supplier = f.a.o.h.b.INSTANCE;
            f.a.o.b.b.b(2, "count");
            f.a.o.b.b.b(1, "skip");
            f.a.o.b.b.a(supplier, "bufferSupplier is null");
            // Sliding window of size 2, step 1: values a,b,c give [a,b], [b,c], [c].
            f.a.c_2 buffered = f.a.r.a.h(new f.a.o.e.b.b<>(values, 2, 1, supplier));
            PairSizeFilter filter = PairSizeFilter.INSTANCE;
            if (buffered == null) {
                throw null;
            }
            f.a.o.b.b.a(filter, "predicate is null");
            // Short windows are dropped and the rest become (previous, current) pairs.
            return f.a.r.a.h(new f.a.o.e.b.i_2<>(buffered, filter)).l(PairMapper.INSTANCE);
        }
        g.k.c.f_2.e("repo");
        throw null;
    }
}
