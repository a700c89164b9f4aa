/*
 * Callable that asks client d's h.r for data about one string, b.b, and returns the raw result.
 */
package billing;

import java.util.Arrays;
import java.util.concurrent.Callable;

public class n implements Callable {

    public final l d;
    public final s b;
    public final String c;

    public n(l client, s request, String extra) {
        this.d = client;
        this.b = request;
        this.c = extra;
    }

    @Override
    public Object call() {
        l client = d;
        // Version 5 and the "subs" type are fixed here. The single value b.b is wrapped in a
        // one-element list, and the last argument is null.
        return client.h.r(5, client.e.getPackageName(), Arrays.asList(new String[]{b.b}), c, "subs", null);
    }
}
