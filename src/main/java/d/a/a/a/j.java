/*
 * Callable that sends one request through client d_4's h.N and then reports the outcome to
 * listener c. It reports through a posted Runnable, never directly. On an exception it posts h_2
 * with the error. Otherwise it reads the code and message from the returned bundle and posts i_2.
 * It returns null in both cases.
 */
package d.a.a.a;

import android.os.Bundle;

import billing.l;

import java.util.concurrent.Callable;

public class j implements Callable {
    public final l d_4;
    public final a b;
    public final b c;

    public j(
            l client, a params, b listener) {
        this.d_4 = client;
        this.b = params;
        this.c = listener;
    }

    @Override
    public Object call() {
        Bundle receivedBundle;
        int billingResultCode;
        String responseMessage;

        try {
            // Extra parameters are built from the params object and d_4.b. Version 9 and params
            // field b are passed along with the package name.
            Bundle extraParameters = d.a.a.b.a.a(b, d_4.b);
            receivedBundle = d_4.h.N(9, d_4.e.getPackageName(), b.b, extraParameters);
        } catch (Exception e) {
            h_2 errorTask = new h_2(this, e);
            // l.a is handed the client and the task to run. The listener hears about the failure
            // only through h_2, and no result is read.
            l.a(d_4, errorTask);
            return null;
        }
        // The code and message are both read from the same bundle under the "BillingClient" tag
        // before i_2 delivers them.
        billingResultCode = d.a.a.b.a.f(receivedBundle, "BillingClient");
        responseMessage = d.a.a.b.a.e(receivedBundle, "BillingClient");
        i_2 response = new i_2(this, billingResultCode, responseMessage);
        l.a(d_4, response);
        return null;
    }
}
