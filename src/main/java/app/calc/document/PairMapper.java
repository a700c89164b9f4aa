/*
 * Turns a list into a kotlin Pair of its first two elements. PurchasedPairsMapper applies it only
 * after PairSizeFilter, so every list it gets has exactly two items; a null list never returns a
 * pair.
 */
package app.calc.document;

import java.util.List;

public final class PairMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final PairMapper INSTANCE = new PairMapper();

    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        if (list != null) {
            Object first = list.get(0);
            g.k.c.f_2.b(first, "it[0]");
            Object second = list.get(1);
            g.k.c.f_2.b(second, "it[1]");
            return new kotlin.Pair<>(first, second);
        }
        g.k.c.f_2.e("it");
        throw null;
    }
}
