// Stand-in for Google Play Billing library 2.x's SkuDetails (x) and sku details query result (x.a).
package billing;

import org.json.JSONObject;

import java.util.List;

public class x {
    public JSONObject b;

    public static class a {
        public final List<x> a;
        public final int b;
        public final String c;

        public a(int responseCode, String debugMessage, List<x> skuDetails) {
            this.a = skuDetails;
            this.b = responseCode;
            this.c = debugMessage;
        }
    }
}
