/*
 * Accepts only lists of exactly two elements. This drops the shorter trailing window that
 * buffer(2, 1) emits when its source completes, and a null list never yields a result.
 */
package app.calc.document;

import java.util.List;

public final class PairSizeFilter<T> implements io.reactivex.functions.Predicate {
    public static final PairSizeFilter INSTANCE = new PairSizeFilter();

    @Override
    public boolean test(Object obj) {
        List list = (List) obj;
        if (list != null) {
            return list.size() == 2;
        }
        g.k.c.f_2.e("it");
        throw null;
    }
}
