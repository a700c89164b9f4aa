// Stand-in for Google Play Billing library 2.x's BillingClientStateListener.
package billing;

public interface r {
    void b(t result);

    void a();
}
