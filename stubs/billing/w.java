// Stand-in for Google Play Billing library 2.x's PurchasesUpdatedListener.
package billing;

import java.util.List;

public interface w {
    void a(t result, List<v> purchases);
}
