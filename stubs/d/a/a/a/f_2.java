// Stand-in for Google Play Billing library 2.x's sku details query, here with no store app: it answers with the client's state, never with a sku.
package d.a.a.a;

import billing.l;
import billing.t;
import billing.u;
import billing.x;
import billing.y;

import java.util.List;
import java.util.concurrent.Callable;

public class f_2 implements Callable {
    public final l a_4;
    public final y d_4;

    /**
     * skuType and skus are ignored here, unlike the library.
     */
    public f_2(l client, String skuType, List skus, y listener) {
        this.a_4 = client;
        this.d_4 = listener;
    }

    @Override
    public Object call() {
        t result = a_4.b() ? u.c : u.m;
        l.a(a_4, new e_2(this, new x.a(result.a, result.b, null)));
        return null;
    }
}
