/*
 * Keeps one PurchaseController per live activity of the application and tears its billing down
 * when the activity is destroyed. The constructor registers lifecycle callbacks on the
 * application. Creating an activity builds a controller from the shared SkuProvider and SkuStore.
 * Destroying it disposes that controller's subscriptions, ends its billing client's service
 * connection and clears its client field. Only the created and destroyed callbacks do any work.
 */
package app.billing;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import billing.l;

import java.util.Objects;
import java.util.WeakHashMap;

public final class ActivityBillingManager {
    public final SkuProvider skuProvider;
    public final SkuStore skuStore;
    /**
     * The map holds its keys weakly, so an entry disappears once its activity is garbage
     * collected. Until then, a destroyed activity's controller stays here with a null client.
     */
    public final WeakHashMap<Activity, PurchaseController> controllers;

    public ActivityBillingManager(Application application, SkuProvider skuProvider, SkuStore skuStore) {
        this.skuProvider = skuProvider;
        this.skuStore = skuStore;
        controllers = new WeakHashMap<Activity, PurchaseController>();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                // Each creation replaces any controller already stored for the same activity. A
                // null activity throws NullPointerException here.
                controllers.put(Objects.requireNonNull(activity), new PurchaseController(activity, skuProvider, skuStore));
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                final PurchaseController controller = controllers.get(Objects.requireNonNull(activity));
                if (controller != null) {
                    // Disposing first stops the sku subscription, so no later emission can assign
                    // a fresh client after the one below is ended and nulled.
                    controller.disposables.dispose();
                    d.a.a.a.d_2 client = controller.client;
                    if (client != null) {
                        // Ends the billing connection and releases the service binding.
                        l billingClient = (l) client;
                        // The steps run in order: call the broadcast manager's a(), then mark the
                        // connection object finished (c null, b true) under its lock. Next, unbind
                        // only when both the connection and h are set, clear h, and finally shut
                        // down the executor q.
                        try {
                            billingClient.d_4.a();
                            if (billingClient.i != null) {
                                l.c_2 connection = billingClient.i;
                                synchronized (connection.a_4) {
                                    connection.c = null;
                                    connection.b = true;
                                }
                            }
                            if (billingClient.i != null && billingClient.h != null) {
                                d.a.a.b.a.g("BillingClient", "Unbinding from service.");
                                billingClient.e.unbindService(billingClient.i);
                                billingClient.i = null;
                            }
                            billingClient.h = null;
                            if (billingClient.q != null) {
                                billingClient.q.shutdownNow();
                                billingClient.q = null;
                            }
                        } catch (Exception e) {
                            String message = String.valueOf(e);
                            int capacity = message.length() + 48;
                            d.a.a.b.a.h("BillingClient",
                                    new StringBuilder(capacity).append("There was an exception while ending connection: ")
                                    .append(message).toString());
                        } finally {
                            // This runs even after an exception and puts the client in state 3,
                            // which the connect path reports as closed and not reusable.
                            billingClient.a_4 = 3;
                        }
                    }
                    // With the field null, SkuPurchaseSubscriber and the acknowledge loop in
                    // syncPurchaseState skip this controller.
                    controller.client = null;
                }
            }
        });
    }

}
