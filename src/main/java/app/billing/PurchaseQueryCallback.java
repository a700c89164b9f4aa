/*
 * Listener for one controller and sku. It marks the sku owned when any non-null purchase in the
 * list has a matching productId, whatever the result code, then re-syncs through
 * syncPurchaseState.
 */
package app.billing;

import billing.t;
import billing.v;
import billing.w;

import java.util.List;
import java.util.Objects;

public final class PurchaseQueryCallback implements w
    {
        @Override
        public final void a(t billingResult, List<v> purchases)
        {
            boolean hasPurchases = false;
            // A null list stores false before the sync query decides again.
            if (purchases != null) {
                for (v purchase : purchases) {
                    if (purchase != null && purchase.c != null
                            && Objects.equals(purchase.c.optString("productId"), sku)) {
                        hasPurchases = true;
                        break;
                    }
                }
            }
            owner.skuStore.setOwned(sku, hasPurchases);
            PurchaseController.syncPurchaseState(owner, sku);
        }

        public final PurchaseController owner;
        public final String sku;

        public PurchaseQueryCallback(PurchaseController owner, String sku)
        {
            this.owner = owner;
            this.sku = sku;
        }
    }
