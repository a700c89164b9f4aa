// Stand-in: the shrunk name of RxJava's Predicate; test hands on to a.
package f.a.n;

import io.reactivex.functions.Predicate;

public interface g_2<T> extends Predicate<T> {
    boolean a(Object value);

    @Override
    default boolean test(T value) {
        return a(value);
    }
}
