// Stand-in for Google Play Billing library 2.x's BillingFlowParams.
package billing;

public class s {
    public x a;
    public String b;
    public String c;
    public String d;
    public boolean e;
    public int f;
    public String g;
}
