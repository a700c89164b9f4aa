/*
 * Setup-finished callback bound to one controller and sku. A zero response code triggers
 * syncPurchaseState; a null result or any other code is ignored.
 */
package app.billing;

import billing.r;
import billing.t;

public final class BillingSetupCallback implements r {
    public final PurchaseController owner;
    public final String sku;


    @Override
    public void b(t res) {
        if(res != null && res.a == 0) {
            PurchaseController.syncPurchaseState(this.owner, this.sku);
        }
    }

    @Override
    public void a() {

    }

    public BillingSetupCallback(PurchaseController owner, String sku) {
        this.owner = owner;
        this.sku = sku;
    }
}
