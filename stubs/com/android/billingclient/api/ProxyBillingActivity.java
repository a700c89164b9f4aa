// Stand-in for Google Play Billing library 2.x's ProxyBillingActivity, here with no store app: a plain Activity.
package com.android.billingclient.api;

import android.app.Activity;

/**
 * Empty here; the library's activity launches the purchase flow and returns its result.
 */
public class ProxyBillingActivity extends Activity {
}
