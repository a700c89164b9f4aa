/*
 * Receives the in-app sku details answer and launches the purchase screen for the chosen sku.
 * After a zero response code, it picks the details whose productId equals the sku, falling back to
 * the first entry. It wraps them in flow params with every other option cleared and validates them
 * against the controller's current client. It then asks the billing service for a buy intent, on
 * the client's executor with a 5 second wait, and starts ProxyBillingActivity with it. Failures
 * before launch end in billingClient.c; a non-zero service code goes to a listener instead.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;

import billing.l;
import billing.m;
import billing.n;
import billing.o;
import billing.s;
import billing.t;
import billing.u;
import billing.x;
import billing.y;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class BuyFlowCallback implements y 
{
    @Override
    public final void a(t billingResult, List<x> skuDetailsList) 
    {
        // SkuPurchaseSubscriber passes a null list along with its failure results, so the list is
        // read only after this check.
        if (billingResult.a != 0) {
            return;
        }
        x matching = null;
        for (x details : skuDetailsList) {
            if (Objects.equals(details.b.optString("productId"), this.sku)) {
                matching = details;
                break;
            }
        }
        x skuDetails = matching;
        if (skuDetails == null) {
            // Example: a list holding details only for other ids, say [X, Y], falls back to X. An
            // empty list leaves null, and nothing is launched.
            skuDetails = skuDetailsList.isEmpty() ? null : skuDetailsList.get(0);
        }

        if (skuDetails != null) {
            // Only the sku details are set. Clearing the rest means no replacement sku, old token,
            // account id, vr flag, proration mode or developer id reaches the request below.
            s billingFlowParams = new s();
            billingFlowParams.a = skuDetails;
            billingFlowParams.b = null;
            billingFlowParams.c = null;
            billingFlowParams.d = null;
            billingFlowParams.e = false;
            billingFlowParams.f = 0;
            billingFlowParams.g = null;
            PurchaseController controller = owner.controller;
            // The client is read at call time. If the activity was destroyed meanwhile, the field
            // is null and the answer is dropped without any report.
            d.a.a.a.d_2 client = controller.client;
            if (client != null) {
                // Launches the purchase flow for the selected sku details.
                Activity activity = controller.activity;
                l billingClient = (l) client;
                t result;
                // The labels route the outcome. Breaking notifyResult keeps the chosen result,
                // while breaking disconnected or falling through assigns u.m; both paths reach
                // billingClient.c. A launched flow or a non-zero service code returns early
                // instead.
                notifyResult: {
                    disconnected: {
                        // A client that is not connected skips the whole block and reports u.m.
                        if (billingClient.b()) {
                            x typeSource = billingFlowParams.a;
                            String skuType;
                            if (typeSource == null) {
                                skuType = null;
                            } else {
                                skuType = typeSource.b.optString("type");
                            }
                            x idSource = billingFlowParams.a;
                            String skuId;
                            if (idSource == null) {
                                skuId = null;
                            } else {
                                skuId = idSource.b.optString("productId");
                            }
                            x details = billingFlowParams.a;
                            // The rewardToken key only has to exist, even with an empty value, to
                            // require the same l_2 capability as extra params.
                            boolean hasRewardToken = details != null && details.b.has("rewardToken");
                            // A null billingFlowParams.a yields a null skuId, so past this check
                            // details is non-null, which the later reads of details.b rely on.
                            if (skuId == null) {
                                d.a.a.b.a.h("BillingClient", "Please fix the input params. SKU can't be null.");
                                result = u.j;
                                break notifyResult;
                            }
                            if (skuType == null) {
                                d.a.a.b.a.h("BillingClient", "Please fix the input params. SkuType can't be null.");
                                result = u.k;
                                break notifyResult;
                            }
                            if (skuType.equals("subs") && !billingClient.j) {
                                d.a.a.b.a.h("BillingClient", "Current client doesn't support subscriptions.");
                                result = u.o;
                                break notifyResult;
                            }
                            // isUpdate chooses the replacement-capability check here, and it also
                            // chooses the n task over the o task when l_2 is unset.
                            boolean isUpdate = billingFlowParams.b != null;
                            if (isUpdate && !billingClient.k) {
                                d.a.a.b.a.h("BillingClient", "Current client doesn't support subscriptions update.");
                                result = u.p;
                                break notifyResult;
                            }
                            boolean hasExtraParams = billingFlowParams.e || billingFlowParams.d != null
                                    || billingFlowParams.g != null || billingFlowParams.f != 0;
                            // Because && binds tighter than ||, this reads as (extra && !l_2) ||
                            // (reward && !l_2). With the params set above, hasExtraParams is
                            // false, so only a reward token can fail here.
                            if (hasExtraParams && !billingClient.l_2 || hasRewardToken && !billingClient.l_2) {
                                d.a.a.b.a.h("BillingClient",
                                        "Current client doesn't support extra params for buy intent.");
                                result = u.g;
                                break notifyResult;
                            }
                            // 41 is the length of the two fixed text pieces, 28 plus 13, so the
                            // builder is sized to fit the whole message.
                            int idCapacity = skuId.length() + 41;
                            int capacity = skuType.length() + idCapacity;
                            d.a.a.b.a.g("BillingClient",
                                    new StringBuilder(capacity).append("Constructing buy intent for ").append(skuId)
                                    .append(", item type: ").append(skuType).toString());
                            Future future;
                            // With l_2 set, every option travels in an extras Bundle through the m
                            // task. Without it, the n or o task carries only the sku, the type and
                            // the params.
                            if (billingClient.l_2) {
                                boolean supportsApi9 = billingClient.n;
                                boolean pendingPurchasesEnabled = billingClient.p;
                                String libraryVersion = billingClient.b;
                                Bundle extras = new Bundle();
                                extras.putString("playBillingLibraryVersion", libraryVersion);
                                int prorationMode = billingFlowParams.f;
                                // Zero and empty values are left out of the Bundle, so the service
                                // sees only the options that were set.
                                if (prorationMode != 0) {
                                    extras.putInt("prorationMode", prorationMode);
                                }
                                if (!TextUtils.isEmpty(billingFlowParams.d)) {
                                    extras.putString("accountId", billingFlowParams.d);
                                }
                                if (billingFlowParams.e) {
                                    extras.putBoolean("vr", true);
                                }
                                if (!TextUtils.isEmpty(billingFlowParams.b)) {
                                    extras.putStringArrayList("skusToReplace",
                                            new ArrayList<>(Arrays.asList(new String[]{billingFlowParams.b})));
                                }
                                if (!TextUtils.isEmpty(billingFlowParams.c)) {
                                    extras.putString("oldSkuPurchaseToken", billingFlowParams.c);
                                }
                                if (!TextUtils.isEmpty(billingFlowParams.g)) {
                                    extras.putString("developerId", billingFlowParams.g);
                                }
                                // Pending purchases are flagged only when both the n capability
                                // and the client's p flag are set.
                                if (supportsApi9 && pendingPurchasesEnabled) {
                                    extras.putBoolean("enablePendingPurchases", true);
                                }
                                if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                    extras.putString("skuDetailsToken", details.b.optString("skuDetailsToken"));
                                }
                                // The childDirected and underAgeOfConsent values are sent only
                                // with a reward token, and only when non-zero.
                                if (hasRewardToken) {
                                    extras.putString("rewardToken", details.b.optString("rewardToken"));
                                    int childDirected = billingClient.f;
                                    if (childDirected != 0) {
                                        extras.putInt("childDirected", childDirected);
                                    }
                                    int underAgeOfConsent = billingClient.g;
                                    if (underAgeOfConsent != 0) {
                                        extras.putInt("underAgeOfConsent", underAgeOfConsent);
                                    }
                                }
                                // Example: n false with vr false gives 6, n false with vr true
                                // gives 7, and n true gives 9 whatever vr is.
                                int apiVersion = 6;
                                if (billingClient.n) {
                                    apiVersion = 9;
                                } else if (billingFlowParams.e) {
                                    apiVersion = 7;
                                }
                                future = billingClient.d(new m(billingClient, apiVersion, skuId, skuType, extras), 5000L, null);
                            } else {
                                future = isUpdate ? billingClient.d(new n(billingClient, billingFlowParams, skuId), 5000L, null)
                                        : billingClient.d(new o(billingClient, skuId, skuType), 5000L, null);
                            }
                            try {
                                // Both the submit and this wait use 5000 ms. A timeout or
                                // cancellation ends in u.n; any other exception ends in u.m
                                // through the disconnected label.
                                Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                int responseCode = d.a.a.b.a.f(buyIntentBundle, "BillingClient");
                                String debugMessage = d.a.a.b.a.e(buyIntentBundle, "BillingClient");
                                if (responseCode != 0) {
                                    d.a.a.b.a.h("BillingClient",
                                            new StringBuilder(52)
                                            .append("Unable to buy item, Error response code: ").append(responseCode)
                                            .toString());
                                    // A non-zero code is rebuilt into a result carrying that code
                                    // and the debug message. It is handed with null purchases to
                                    // the listener reached through the client's d_4 field, not to
                                    // c.
                                    t.b builder = t.a();
                                    builder.a = responseCode;
                                    builder.b = debugMessage;
                                    t errorResult = builder.a();
                                    billingClient.d_4.b.a_4.a(errorResult, null);
                                    return;
                                }
                                // The proxy activity is started from the controller's activity and
                                // given the client's result receiver r and the BUY_INTENT pending
                                // intent.
                                Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                intent.putExtra("result_receiver", billingClient.r);
                                intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                activity.startActivity(intent);
                            } catch (TimeoutException | CancellationException e) {
                                // 68 is the length of the fixed log text around the sku, 50 plus
                                // 18. The next handler uses 69 for its wording, which is one
                                // letter longer.
                                int logCapacity = skuId.length() + 68;
                                d.a.a.b.a.h("BillingClient",
                                        new StringBuilder(logCapacity)
                                        .append("Time out while launching billing flow: ; for sku: ").append(skuId)
                                        .append("; try to reconnect").toString());
                                result = u.n;
                                break notifyResult;
                            } catch (Exception e) {
                                int logCapacity = skuId.length() + 69;
                                d.a.a.b.a.h("BillingClient",
                                        new StringBuilder(logCapacity)
                                        .append("Exception while launching billing flow: ; for sku: ").append(skuId)
                                        .append("; try to reconnect").toString());
                                break disconnected;
                            }
                            // The flow has been launched, so the method returns without calling c.
                            t okResult = u.l;
                            return;
                        }
                    }
                    result = u.m;
                }
                // Every failure before launch reaches this call, which passes the chosen result
                // constant to c.
                billingClient.c(result);
                return;
            }
        }
    }

    /**
     * owner gives access to the controller whose client is read at call time. sku is the product
     * id used to choose among the returned details.
     */
    public final SkuPurchaseSubscriber owner;
    public final String sku;

    public BuyFlowCallback(SkuPurchaseSubscriber owner, String sku) {
        this.owner = owner;
        this.sku = sku;
    }
}
