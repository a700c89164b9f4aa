/*
 * Runnable that, when run, hands the fixed result u.n to its stored listener b.
 */
package billing;

import d.a.a.a.b;

public class k implements Runnable {

    public final b b;

    public k(b listener) {
        this.b = listener;
    }

    @Override
    public void run() {
        b localResultListener = b;
        localResultListener.a(u.n);
    }
}
