package com.quaretec.calc;

import android.app.Application;
import android.content.Context;

import app.calc.billing.BillingManager;
import app.calc.billing.PurchaseListener;
import app.calc.billing.Sku;
import app.calc.document.PurchasedWriter;
import app.calc.document.SettingsStore;

import f.a.c_2;
import f.a.o.b.a;

import g.k.c.f_2;

public final class App extends Application {

    public static BillingManager billingClient;

    public static Context context;

    /**
     * Valid only after onCreate has stored the application; an earlier call fails instead of
     * returning null.
     */
    public static final Context getContext() {
        Context context2 = context;
        if (context2 != null) {
            return context2;
        }
        f_2.f("context");
        throw null;
    }

    @Override
    public void onCreate() {
        // The context is stored first so code run while the billing manager is built can already
        // read it.
        context = this;
        billingClient = new BillingManager(
            this, 
            new Sku("2020_t01"),
            new PurchaseListener() {
                @Override public void onPurchaseUpdated(String sku, boolean purchased) {
                    // A null sku is rejected with an error naming the parameter.
                    if (sku == null) {
                        f_2.e("sku");
                        throw null;
                    }
                    SettingsStore.Companion companionFiltered = SettingsStore.Companion;
                    if (companionFiltered == null) {
                        throw null;
                    }
                    // Each purchase update writes the purchased flag through a fresh observable.
                    c_2<Boolean> observableFiltered = c_2.j(new PurchasedWriter<>(purchased));
                    f_2.b(observableFiltered, "Observable.fromCallable \u2026           true\n        }");

                    // The write runs once subscribed.
                    observableFiltered.o(a.d_4, a.e, a.c, a.d_4);
                }
            }
        );
        super.onCreate();

    }

}
