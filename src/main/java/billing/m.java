/*
 * Callable that forwards one request through client f to h.P and returns whatever that call
 * returns, untouched. The request carries the stored api version, the client context's package
 * name, the sku, the token, a null argument and the extras bundle.
 */
package billing;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class m implements Callable {

    public final l f;
    public final int b;
    public final String c;
    public final String d;
    public final Bundle e;

    public m(
        l client,
        int apiVersion, String sku, String token, Bundle extras) {
        this.f = client;
        this.b = apiVersion;
        this.c = sku;
        this.d = token;
        this.e = extras;
    }

    @Override
    public Object call() {
        l client = f;
        // The package name is read from client.e when the call runs, not when the object is built.
        return client.h.P(b, client.e.getPackageName(), c, d, null, e);
    }
}
