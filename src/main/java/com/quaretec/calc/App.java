/*
 * Sets up the process-wide application state. It stores the application context in a static field
 * and builds one billing manager for a single sku. When the manager reports ownership of a sku,
 * the owned flag is written to the settings through an RxJava callable.
 */
package com.quaretec.calc;

import android.app.Application;
import android.content.Context;

import app.billing.ActivityBillingManager;
import app.billing.SingleSkuProvider;
import app.billing.SkuStore;
import app.calc.document.PurchasedWriter;
import app.calc.document.SettingsStore;

import io.reactivex.Observable;

import g.k.c.f_2;

public final class App extends Application {

    /**
     * Shared billing manager. It is created once in onCreate and read through this static field.
     */
    public static ActivityBillingManager billingClient;

    /**
     * Set in onCreate. It stays null until the Application object has been created.
     */
    public static Context context;

    /**
     * Returns the stored context. If onCreate has not run yet, it calls f_2.f with the field name
     * and then throws.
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
        // The context is stored before the billing manager is built, so code the manager runs
        // during construction can already reach getContext.
        context = this;
        billingClient = new ActivityBillingManager(
            this, 
            new SingleSkuProvider("2020_t01"),
            new SkuStore() {
                @Override public void setOwned(String sku, boolean owned) {
                    // A null sku is rejected through f_2.e, followed by a thrown
                    // NullPointerException.
                    if (sku == null) {
                        f_2.e("sku");
                        throw null;
                    }
                    SettingsStore.SettingsStoreCompanion companionFiltered = SettingsStore.companion;
                    if (companionFiltered == null) {
                        throw null;
                    }
                    // fromCallable is lazy, so nothing is written until subscribe runs below. The
                    // owned flag is written whatever the sku was.
                    Observable<Boolean> observableFiltered = Observable.fromCallable(new PurchasedWriter<>(owned));
                    f_2.b(observableFiltered, "Observable.fromCallable \u2026           true\n        }");

                    // The subscription runs on the calling thread because no scheduler is set, and
                    // its result and errors are not handled.
                    observableFiltered.subscribe();
                }
            }
        );
        super.onCreate();

    }

}
