// Stand-in for Google Play Billing library 2.x's BillingResult (t) and its builder (t.b).
package billing;

public class t {
    public final int a;
    public final String b;

    t(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }

    public static b a() {
        return new b();
    }

    public static class b {
        public int a;
        public String b;

        public t a() {
            return new t(a, b);
        }
    }
}
