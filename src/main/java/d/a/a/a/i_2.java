/*
 * Runnable that builds a t result from a stored code and message and delivers it to listener c of
 * owner j.
 */
package d.a.a.a;

import billing.t;

public class i_2 implements Runnable {
    public final j d_4;
    public final int b;
    public final String c;

    public i_2(j owner, int responseCode, String debugMessage) {
        this.d_4 = owner;
        this.b = responseCode;
        this.c = debugMessage;
    }

    @Override
    public void run() {
        t.b billingResultBuilder = t.a();
        // Builder field a takes the response code and field b the debug message. For example, code
        // 0 with message "" gives a result holding exactly those two values.
        billingResultBuilder.a = b;
        billingResultBuilder.b = c;
        t billingResult = billingResultBuilder.a();
        j acknowledgeCallable = d_4;
        acknowledgeCallable.c.a(billingResult);
    }
}
