// Stand-in for Google Play Billing library 2.x's helper (BillingHelper): logging, and results and purchases read from bundles and intents under the library's public extra names.
package d.a.a.b;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import billing.t;
import billing.v;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public final class a {
    public static void g(String tag, String message) {
        Log.v(tag, message);
    }

    public static void h(String tag, String message) {
        Log.w(tag, message);
    }

    /**
     * params is ignored; the library also copies its settings into the bundle.
     */
    public static Bundle a(d.a.a.a.a params, String libraryVersion) {
        Bundle extras = new Bundle();
        extras.putString("playBillingLibraryVersion", libraryVersion);
        return extras;
    }

    public static List<v> c(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        List<String> data = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        List<String> signatures = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        if (data == null || signatures == null) {
            return null;
        }
        List<v> purchases = new ArrayList<>();
        for (int i = 0; i < data.size() && i < signatures.size(); i++) {
            try {
                purchases.add(new v(data.get(i), signatures.get(i)));
            } catch (JSONException e) {
                h("BillingHelper", "Got an exception trying to decode the purchase: " + e);
            }
        }
        return purchases;
    }

    /**
     * A null intent throws here; the library returns an internal-error result.
     */
    public static t d(Intent intent, String tag) {
        t.b builder = t.a();
        builder.a = f(intent.getExtras(), tag);
        builder.b = e(intent.getExtras(), tag);
        return builder.a();
    }

    public static String e(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }

    public static int f(Bundle bundle, String tag) {
        if (bundle == null) {
            h(tag, "Unexpected null bundle received!");
            return 6;
        }
        // A reply without a code counts as OK, as in the library.
        return bundle.getInt("RESPONSE_CODE", 0);
    }
}
