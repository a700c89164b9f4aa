// Stand-in for Google Play Billing library 2.x's Purchase (v) and purchases query result (v.a).
package billing;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class v {
    public final String b;
    public final JSONObject c;

    public v(String json, String signature) throws JSONException {
        this.b = signature;
        this.c = new JSONObject(json);
    }

    public static class a {
        public final List<v> a;
        public final t b;

        public a(t result, List<v> purchases) {
            this.a = purchases;
            this.b = result;
        }
    }
}
