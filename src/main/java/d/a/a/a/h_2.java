/*
 * Runnable that reports a failure from j's call. It logs the exception and then gives the fixed
 * result u.m to the owner's listener c.
 */
package d.a.a.a;

import billing.u;

public class h_2 implements Runnable {
    public final j c;
    public final Exception b;

    public h_2(j owner, Exception error) {
        this.c = owner;
        this.b = error;
    }

    @Override
    public void run() {
        Exception exception = b;
        // Capacity is the text length of the exception plus 32, which is the exact length of the
        // "Error acknowledge purchase; ex: " prefix. A null exception is logged as "null".
        d.a.a.b.a.h("BillingClient", new StringBuilder(String.valueOf(exception).length() + 32).append("Error acknowledge purchase; ex: ").append(String.valueOf(exception)).toString());
        j acknowledgePurchase = c;
        acknowledgePurchase.c.a(u.m);
    }
}
