// Stand-in: the shrunk name of RxJava's Function; apply hands on to f.
package f.a.n;

import io.reactivex.functions.Function;

public interface f_2<T, R> extends Function<T, R> {
    Object f(Object value);

    @Override
    @SuppressWarnings("unchecked")
    default R apply(T value) {
        return (R) f(value);
    }
}
