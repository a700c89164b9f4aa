/*
 * Consumer that, given a sku, asks the controller's current client for in-app details of that sku,
 * passing a BuyFlowCallback that then launches the purchase. Nothing happens when the client is
 * null.
 */
package app.billing;

import android.text.TextUtils;

import billing.l;
import billing.t;
import billing.u;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public final class SkuPurchaseSubscriber<T> implements io.reactivex.functions.Consumer 
{
    @Override
    public void accept(Object item) 
    {
        String sku = (String) item;
        List list = kotlin.collections.CollectionsKt.listOf(sku);
        ArrayList skuList = new ArrayList<>(list);
        d.a.a.a.d_2 client = controller.client;
        if (client != null) {
            BuyFlowCallback callback = new BuyFlowCallback(this, sku);
            // Queries the in-app sku details, then starts the purchase flow.
            l billingClient = (l) client;
            t result;
            // Failures before submission, a disconnected client or a null future, go to the
            // callback with a null list; in the null-future case the result comes from e(). A
            // non-null future means the answer arrives later through the callback, with a 30000 ms
            // timeout.
            if (!billingClient.b()) {
                result = u.m;
            } else if (TextUtils.isEmpty("inapp")) {
                d.a.a.b.a.h("BillingClient", "Please fix the input params. SKU type can't be empty.");
                result = u.f;
            } else {
                if ((Future) billingClient.d(new d.a.a.a.f_2(billingClient, "inapp", skuList, callback), 30000L, new d.a.a.a.g_2(callback)) != null) {
                    return;
                }
                result = billingClient.e();
            }
            callback.a(result, null);
        }

    }

    public final PurchaseController controller;

    public SkuPurchaseSubscriber(PurchaseController controller) {
        this.controller = controller;
    }
}
