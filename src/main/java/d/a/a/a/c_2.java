/*
 * Owns a broadcast receiver that turns received intents into a result and a purchase list, and
 * passes both to a w listener. The outer method a unregisters the receiver only while its flag
 * says it is registered.
 */
package d.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import billing.t;
import billing.v;
import billing.w;

import java.util.List;

public class c_2 {
    public final Context a_4;
    /**
     * Inner receiver instance, built in the constructor around the listener.
     */
    public final b b;

    public c_2(Context context, w listener) {
        this.a_4 = context;
        b = new b(listener, null);
    }

    /**
     * After a successful unregister the flag is cleared, so a second call only logs "Receiver is
     * not registered." and does not call unregisterReceiver again.
     */
    public void a() {
        if (b.b) {
            a_4.unregisterReceiver(b);
            b.b = false;
        } else {
            d.a.a.b.a.h(
                    "BillingBroadcastManager", "Receiver is not registered.");
        }
    }

    public class b extends BroadcastReceiver {

        /**
         * Registration flag, checked and reset to false by the outer a().
         */
        public boolean b;

        public final w a_4;

        /**
         * The second argument is not used.
         */
        public b(
                w listener, c_2$a args) {
            this.a_4 = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The result is derived from the intent and the purchase list from its extras, and
            // both go to the listener in a single call.
            t result =
                    d.a.a.b.a.d(
                            intent, "BillingBroadcastManager");
            List<v> purchases =
                    d.a.a.b.a.c(intent.getExtras());
            a_4.a(result, purchases);
        }
    }
}
