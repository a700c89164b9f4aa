// Stand-in: the shrunk name of RxJava's Consumer; accept hands on to a.
package f.a.n;

import io.reactivex.functions.Consumer;

public interface e_2<T> extends Consumer<T> {
    void a(Object value);

    @Override
    default void accept(T value) {
        a(value);
    }
}
