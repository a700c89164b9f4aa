// Stand-in for Google Play Billing library 2.x's purchases query, here with no store app: it answers with the client's state, never with a purchase.
package billing;

import java.util.concurrent.Callable;

public class p implements Callable {
    public final l a;

    /**
     * skuType is ignored here, unlike the library.
     */
    public p(l client, String skuType) {
        this.a = client;
    }

    @Override
    public Object call() {
        return new v.a(a.b() ? u.c : u.m, null);
    }
}
