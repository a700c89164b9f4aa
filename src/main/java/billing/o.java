/*
 * Callable that passes a purchase type and a token to client d's h.v, and returns its result
 * unchanged.
 */
package billing;

import java.util.concurrent.Callable;

public class o implements Callable {

    public final l d;
    public final String b;
    public final String c;

    public o(l client, String purchaseType, String token) {
        this.d = client;
        this.b = purchaseType;
        this.c = token;
    }

    @Override
    public Object call() {
        l client = d;
        // The version argument is fixed at 3, and the final argument is null.
        return client.h.v(3, client.e.getPackageName(), b, c, null);
    }
}
