// Stand-in for Google Play Billing library 2.x's SkuDetailsResponseListener.
package billing;

import java.util.List;

public interface y {
    void a(t result, List<x> skuDetails);
}
