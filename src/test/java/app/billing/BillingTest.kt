/*
 * Robolectric tests of in-app purchasing as the main screen sees it. Each test builds
 * MainActivity, calls settle so background work and posted callbacks run, then acts on it:
 * destroying the activity, tapping the purchase button, or sending a purchases-updated broadcast
 * through broadcast. Results are read from the per-activity controller in App.billingClient and
 * from the settings.purchased flag in default shared preferences.
 */
package app.billing

import android.content.Intent
import android.view.View
import android.preference.PreferenceManager
import billing.l
import com.quaretec.calc.App
import com.quaretec.calc.MainActivity
import com.quaretec.calc.R
import com.quaretec.calc.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillingTest {
    /**
     * Both are getters, so purchased rereads the preference on each access and sees writes made
     * during the test; it reads false while the key is absent.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val purchased get() =
        PreferenceManager.getDefaultSharedPreferences(app).getBoolean("settings.purchased", false)

    private fun settle() = StartApp.settle()

    /**
     * Builds the intent a store sends after a purchase: response code 0, one purchase whose
     * productId is the argument, and one signature, so both lists have a single entry; settle then
     * lets the app handle it.
     */
    private fun broadcast(productId: String) {
        app.sendBroadcast(
            Intent("com.android.vending.billing.PURCHASES_UPDATED")
                .putExtra("RESPONSE_CODE", 0)
                .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST",
                    arrayListOf("{\"productId\":\"$productId\",\"purchaseToken\":\"tok\"}"))
                .putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", arrayListOf("sig")))
        settle()
    }

    /** Per-screen controller: created with an unready client, disposed and disconnected on destroy. */
    @Test
    fun controllerLivesWithItsActivity() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { settle() }
        // Controllers are keyed by activity instance; the !! fails the test if setup created none.
        val pc = App.billingClient.controllers[controller.get()]!!
        val client = pc.client as l
        assertFalse(client.b())
        assertEquals(0, client.a_4)
        // Kept before destroy so the check after it can still look for this same receiver among
        // the application's registrations.
        val receiver = client.d_4.b
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver === receiver })
        controller.pause().stop().destroy()
        // Destroy must dispose the controller's subscriptions, drop its client and unregister the
        // receiver.
        assertTrue(pc.disposables.isDisposed)
        assertNull(pc.client)
        assertFalse(shadowOf(app).registeredReceivers.any { it.broadcastReceiver === receiver })
    }

    /** Purchase tap: without a store nothing is bought and the purchase controls stay. */
    @Test
    fun purchaseTapLeavesAppUnpaid() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        activity.findViewById<View>(R.id.action_purchase).performClick()
        settle()
        assertFalse(purchased)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.action_purchase).visibility)
    }

    /** PURCHASES_UPDATED: only a purchase of the app's sku turns settings.purchased on. */
    @Test
    fun purchasesUpdatedBroadcastSetsPurchasedForOwnSku() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        // A purchase of another product leaves the flag false; only the app's own product id sets
        // it.
        broadcast("other_sku")
        assertFalse(purchased)
        broadcast("2020_t01")
        assertTrue(purchased)
    }
}
