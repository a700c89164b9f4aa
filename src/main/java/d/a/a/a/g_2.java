/*
 * Runnable that calls its stored y listener with the fixed result u.n and a null second argument.
 */
package d.a.a.a;

import billing.u;
import billing.y;

public class g_2 implements Runnable {
    public final y b;

    public g_2(y listener) {
        this.b = listener;
    }

    @Override
    public void run() {
        y localResultListener = b;
        localResultListener.a(u.n, null);
    }
}
