/*
 * Drives billing for one activity. For each sku from the SkuProvider, it records the sku in
 * skuSubject, creates a new billing client holding a PurchaseQueryCallback, and starts connecting
 * it with a BillingSetupCallback. When setup reports a zero code, or that callback fires,
 * syncPurchaseState queries in-app purchases. It then stores in the SkuStore whether the sku is
 * owned and requests acknowledgement of unacknowledged purchases. The client field is shared with
 * BuyFlowCallback, SkuPurchaseSubscriber and ActivityBillingManager, which nulls it on destroy.
 */
package app.billing;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import billing.k;
import billing.l;
import billing.p;
import billing.t;
import billing.u;
import billing.v;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

public final class PurchaseController 
{
    public final Activity activity;
    /**
     * The client is replaced on every sku emission and set to null on destroy, so users read it at
     * call time and check for null.
     */
    public d.a.a.a.d_2 client;
    public final SkuStore skuStore;
    /**
     * A BehaviorSubject replays the most recent sku to each new subscriber.
     */
    public final io.reactivex.subjects.BehaviorSubject<String> skuSubject;
    public final io.reactivex.disposables.CompositeDisposable disposables;

    public PurchaseController(Activity activity, SkuProvider skuProvider, SkuStore skuStore) {

        this.activity = activity;
        this.skuStore = skuStore;
        this.skuSubject = io.reactivex.subjects.BehaviorSubject.create();

        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.disposables.add(skuProvider.getSkus().subscribe(new io.reactivex.functions.Consumer() {

            @Override
            public void accept(final Object item) {
                final String sku = (String) item;
                skuSubject.onNext(sku);
                final PurchaseController controller = PurchaseController.this;
                final Activity activity = controller.activity;
                final PurchaseQueryCallback listener = new PurchaseQueryCallback(PurchaseController.this, sku);
                // A null activity aborts with the message below before any client is built.
                if (activity == null) {
                    throw new IllegalArgumentException("Please provide a valid Context.");
                }
                // Each emission builds a fresh client, with this sku's PurchaseQueryCallback
                // passed in as its listener.
                controller.client = new l(activity, 0, 0, true, listener);
                d.a.a.a.d_2 newClient = Objects.requireNonNull(PurchaseController.this.client);
                BillingSetupCallback setupCallback = new BillingSetupCallback(PurchaseController.this, sku);
                // Connects the billing client to the Play Store billing service.
                l billingClient = (l) newClient;
                t result;
                // Per the messages below, state 1 means a connect is in progress and state 3 means
                // closed; any other state starts a new connect. Each early result goes straight to
                // the setup callback at the end.
                if (billingClient.b()) {
                    d.a.a.b.a.g("BillingClient", "Service connection is valid. No need to re-initialize.");
                    result = u.l;
                } else {
                    int state = billingClient.a_4;
                    if (state == 1) {
                        d.a.a.b.a.h("BillingClient",
                                "Client is already in the process of connecting to billing service.");
                        result = u.d_4;
                    } else if (state == 3) {
                        d.a.a.b.a.h("BillingClient",
                                "Client was already closed and can't be reused. Please create another instance.");
                        result = u.m;
                    } else {
                        // The client is marked connecting before the bind. A failed bind resets
                        // the state to 0, so a later connect can retry.
                        billingClient.a_4 = 1;
                        d.a.a.a.c_2 broadcastManager = billingClient.d_4;
                        d.a.a.a.c_2.b receiver = broadcastManager.b;
                        Context context = broadcastManager.a_4;
                        IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                        // The b flag keeps the purchases broadcast receiver from being registered
                        // twice on the same manager.
                        if (!receiver.b) {
                            context.registerReceiver(broadcastManager.b, filter);
                            receiver.b = true;
                        }
                        d.a.a.b.a.g("BillingClient", "Starting in-app billing setup.");
                        // The connection object keeps setupCallback. When the bind succeeds, this
                        // method returns without calling it.
                        billingClient.i = billingClient.new c_2(setupCallback, null);
                        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                        intent.setPackage("com.android.vending");
                        // Only the first resolved service is used, and only if it belongs to
                        // com.android.vending and has a class name. The bind then goes through an
                        // explicit intent that carries the library version.
                        List<ResolveInfo> services = billingClient.e.getPackageManager().queryIntentServices(intent, 0);
                        if (services != null && !services.isEmpty()) {
                            ServiceInfo serviceInfo = services.get(0).serviceInfo;
                            if (serviceInfo != null) {
                                String packageName = serviceInfo.packageName;
                                String name = serviceInfo.name;
                                String message;
                                if ("com.android.vending".equals(packageName) && name != null) {
                                    ComponentName componentName = new ComponentName(packageName, name);
                                    Intent explicitIntent = new Intent(intent);
                                    explicitIntent.setComponent(componentName);
                                    explicitIntent.putExtra("playBillingLibraryVersion", billingClient.b);
                                    if (billingClient.e.bindService(explicitIntent, billingClient.i, 1)) {
                                        d.a.a.b.a.g("BillingClient", "Service was bonded successfully.");
                                        return;
                                    }
                                    message = "Connection to Billing service is blocked.";
                                } else {
                                    message = "The device doesn't have valid Play Store.";
                                }
                                d.a.a.b.a.h("BillingClient", message);
                            }
                        }
                        // This point is reached when no service resolves, the package check fails,
                        // or bindService returns false. The setup callback then gets u.c.
                        billingClient.a_4 = 0;
                        d.a.a.b.a.g("BillingClient", "Billing service unavailable on device.");
                        result = u.c;
                    }
                }
                // On every path except a successful bind, the result is delivered here,
                // synchronously.
                setupCallback.b(result);
            }
        }));
    }

    // Stores whether the sku is owned and acknowledges purchases that are not yet acknowledged.
    public static final void syncPurchaseState(final PurchaseController controller, final String sku) {
        // This throws NullPointerException if the controller's client has already been cleared.
        d.a.a.a.d_2 client = Objects.requireNonNull(controller.client);
        l billingClient = (l) client;
        v.a purchaseResult;
        // A disconnected client gives u.m, a 5000 ms timeout or cancellation gives u.n, and any
        // other failure gives u.i. Only a zero code in the result continues.
        if (!billingClient.b()) {
            purchaseResult = new v.a(u.m, null);
        } else if (TextUtils.isEmpty("inapp")) {
            d.a.a.b.a.h("BillingClient", "Please provide a valid SKU type.");
            purchaseResult = new v.a(u.f, null);
        } else {
            Future future = billingClient.d(new p(billingClient, "inapp"), 5000L, null);
            try {
                // The calling thread blocks for up to 5 seconds waiting for the purchases query.
                purchaseResult = (v.a) future.get(5000L, TimeUnit.MILLISECONDS);
            } catch (TimeoutException | CancellationException e) {
                purchaseResult = new v.a(u.n, null);
            } catch (Exception e) {
                purchaseResult = new v.a(u.i, null);
            }
        }
        if (purchaseResult.b.a == 0) {
            Iterable purchases = purchaseResult.a;
            v owning = null;
            for (Object item : purchases) {
                v purchase = (v) item;
                if (Objects.equals(purchase.c.optString("productId"), sku)) {
                    owning = purchase;
                    break;
                }
            }
            // The sku is owned when any purchase's productId equals it. Example: with purchases
            // for A and B and sku B, true is stored; if none match, false is stored.
            controller.skuStore.setOwned(sku, owning != null);
            Iterable allPurchases = purchaseResult.a;
            ArrayList<v> unacknowledged = new ArrayList<>();
            for (Object item : allPurchases) {
                // A purchase without the acknowledged key defaults to true and is skipped, so only
                // an explicit false gets acknowledged.
                if (!((v) item).c.optBoolean("acknowledged", true)) {
                    unacknowledged.add((v) item);
                }
            }
            // For a Collection, collectionSizeOrDefault returns its size, so the list is sized to
            // the unacknowledged count; 10 is only the fallback.
            ArrayList<d.a.a.a.a> acknowledgeParams = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(unacknowledged, 10));
            for (v purchase : unacknowledged) {
                JSONObject json = purchase.c;
                // The token comes from the token key, falling back to purchaseToken when token is
                // absent.
                String purchaseToken = json.optString("token", json.optString("purchaseToken"));
                d.a.a.a.a ackPurchase = new d.a.a.a.a(null);
                ackPurchase.a = null;
                ackPurchase.b = purchaseToken;
                acknowledgeParams.add(ackPurchase);
            }

            for (d.a.a.a.a ackPurchase : acknowledgeParams) {
                // The client is re-read for each purchase, so a client cleared mid-loop skips the
                // remaining acknowledgements.
                d.a.a.a.d_2 currentClient = controller.client;
                if (currentClient != null) {
                    NoOpAcknowledgeCallback callback = NoOpAcknowledgeCallback.INSTANCE;
                    l ackClient = (l) currentClient;
                    // Disconnected, empty-token and missing-n cases each skip that purchase
                    // without calling the callback.
                    if (!ackClient.b()) {
                        t result = u.m;
                        continue;
                    }
                    if (TextUtils.isEmpty(ackPurchase.b)) {
                        d.a.a.b.a.h("BillingClient", "Please provide a valid purchase token.");
                        t result = u.h;
                        continue;
                    }
                    if (!ackClient.n) {
                        t result = u.b;
                        continue;
                    }
                    // The request is submitted with a 30000 ms timeout and a k wrapper around the
                    // callback. If submission yields null, e() is called and its result is
                    // discarded.
                    if ((Future) ackClient.d(new d.a.a.a.j(ackClient, ackPurchase, callback), 30000L, new k(callback)) == null) {
                        ackClient.e();
                    }
                }
            }

        }
    }
}
