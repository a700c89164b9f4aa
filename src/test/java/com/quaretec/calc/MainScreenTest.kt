/*
 * Robolectric tests of the main screen's jobs: saving the note, the menu, theme switching, the
 * font fallback, launch counting, the rating bar and the purchase controls. start builds
 * MainActivity with an optional intent and saved state and settles it; tests start the activity
 * several times to see what a later launch reads back from default shared preferences. Preferences
 * are seeded with commit before start so the activity reads them at once.
 */
package com.quaretec.calc

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import android.preference.PreferenceManager
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.calc.editor.PurchaseSuccessDialog
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * These preferences are the store the app writes, so each assertion reads what the app saved.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * Passing a Bundle runs setup with saved state, which the tests use to stand for recreation
     * after a configuration change.
     */
    private fun start(intent: Intent? = null, state: Bundle? = null) =
        Robolectric.buildActivity(MainActivity::class.java, intent).also {
            if (state == null) it.setup() else it.setup(state)
            StartApp.settle()
        }

    private fun MainActivity.v(id: Int): View = findViewById(id)!!

    private fun MainActivity.text(id: Int) = (v(id) as TextView).text.toString()

    /**
     * Resolves headerColor in the given theme and returns its colour value, so two themes can be
     * compared by header colour.
     */
    private fun header(theme: Resources.Theme) =
        TypedValue().also { theme.resolveAttribute(R.attr.headerColor, it, true) }.data

    /** Note job: default text first, saved as "createdAt\ncontent" on pause, shown on the next start. */
    @Test fun noteIsSavedOnPauseAndLoaded() {
        val c = start()
        val a = c.get()
        assertEquals(a.getString(R.string.default_text), a.text(R.id.input))
        (a.v(R.id.input) as TextView).text = "a: 2\n\na * 3"
        c.pause()
        StartApp.settle()
        // Pausing saves the note as creation time, a newline, then the content.
        assertEquals("${a.model.document!!.createdAt}\na: 2\n\na * 3", prefs.getString("store.note", null))
        assertEquals("a: 2\n\na * 3", start().get().text(R.id.input))
    }

    /** Menu job: Clear asks (Cancel keeps, OK empties); About and Feedback open their pages. */
    @Test fun menuClearsAfterAskingAndOpensAboutAndFeedback() {
        val a = start().get()
        val menu = (a.v(R.id.toolbar) as Toolbar).menu
        // Cancel runs first: the default text checked at the top of the second pass shows it kept
        // the note; OK then clears it.
        for (button in intArrayOf(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE)) {
            assertEquals(a.getString(R.string.default_text), a.text(R.id.input))
            menu.performIdentifierAction(R.id.action_clear, 0)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
            StartApp.settle()
        }
        assertEquals("", a.text(R.id.input))
        menu.performIdentifierAction(R.id.action_about, 0)
        assertEquals(AboutActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        menu.performIdentifierAction(R.id.action_feedback, 0)
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).nextStartedActivity.action)
    }

    /** Theme job: the button flips settings.darkMode and restarts in AppTheme.Light; About follows. */
    @Test fun themeButtonRestartsInOtherTheme() {
        // The dark theme is the default, since settings.darkMode reads true when unset.
        val dark = start().get()
        val about = { header(Robolectric.buildActivity(AboutActivity::class.java).setup().get().theme) }
        assertEquals(header(dark.theme), about())
        dark.v(R.id.action_toggle_theme).performClick()
        assertFalse(prefs.getBoolean("settings.darkMode", true))
        val intent = shadowOf(dark).nextStartedActivity
        // The restart clears the activity stack above and marks itself a theme transition.
        assertNotEquals(0, intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
        assertTrue(intent.getBooleanExtra("theme_transition", false))
        // Checks the two themes differ, so the equality checks below really show the switch.
        val light = header(ContextThemeWrapper(dark, R.style.AppTheme_Light).theme)
        assertNotEquals(light, header(dark.theme))
        // Starting with the recorded intent shows the light theme, and a freshly built about
        // screen follows it.
        assertEquals(light, header(start(intent).get().theme))
        assertEquals(light, about())
    }

    /** Font job: a missing settings.font falls back to Inter-SemiBold.otf; then the editor shows. */
    @Test fun missingFontFallsBackAndShowsEditor() {
        // Names a font file the assets don't contain, so resolving it yields nothing and the
        // fallback is used.
        prefs.edit().putString("settings.font", "Missing.otf").commit()
        val a = start().get()
        for (id in intArrayOf(R.id.editor, R.id.toolbar_content, R.id.operations)) {
            assertEquals(View.VISIBLE, a.v(id).visibility)
        }
        val font = (a.v(R.id.input) as TextView).typeface
        assertEquals("Inter-SemiBold.otf", shadowOf(font).fontDescription.familyName)
        // The output shares the same Typeface object as the input.
        assertSame(font, (a.v(R.id.output) as TextView).typeface)
    }

    /** Launch job: a fresh start counts one launch; a theme restart or a recreation does not. */
    @Test fun onlyFreshStartsCountLaunches() {
        // Three starts: plain, theme restart and restored state; only the plain one adds a launch.
        start()
        start(Intent(app, MainActivity::class.java).putExtra("theme_transition", true))
        start(state = Bundle())
        assertEquals(1, prefs.getInt("stats.launches", 0))
    }

    /** Rating job: the bar shows on launch 3; "no" slides it out, "yes" also rates and turns it off. */
    @Test fun ratingBarNoAndYes() {
        // Starts at launch 3; each tap restores from a Bundle, so the count stays 3 and the bar
        // shows again.
        prefs.edit().putInt("stats.launches", 3).commit()
        fun tap(id: Int) = start(state = Bundle()).get().also {
            assertEquals(View.VISIBLE, it.v(R.id.rate_bar).visibility)
            it.v(id).performClick()
            // Advances the main looper two seconds so the slide-out finishes before visibility is
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertEquals(View.GONE, it.v(R.id.rate_bar).visibility)
        }
        // No starts nothing and leaves show_rating on; yes opens the store page and turns it off,
        // so even launch 3 no longer shows the bar.
        assertNull(shadowOf(tap(R.id.rate_no)).nextStartedActivity)
        assertTrue(prefs.getBoolean("settings.show_rating", true))
        assertEquals("market://details?id=com.quaretec.calc", shadowOf(tap(R.id.rate_yes)).nextStartedActivity.dataString)
        assertFalse(prefs.getBoolean("settings.show_rating", true))
        assertEquals(View.GONE, start(state = Bundle()).get().v(R.id.rate_bar).visibility)
    }

    /** Rule: the bar shows on every third launch (never at 0) and never once rating is off. */
    @Test fun ratingPredicate() {
        // Launches 0 to 6 expect the bar only at 3 and 6, multiples of three other than 0.
        assertEquals(listOf(false, false, false, true, false, false, true), (0..6).map { RatingPredicate.apply(true, it) })
        assertFalse(RatingPredicate.apply(false, 3))
    }

    /**
     * Asserts one visibility for the purchase button, its description and its arrow together.
     */
    private fun controls(a: MainActivity, v: Int) =
        intArrayOf(R.id.action_purchase, R.id.purchase_description, R.id.purchase_arrow)
            .forEach { assertEquals(v, a.v(it).visibility) }

    /** Purchase job: purchased hides the controls; a purchase while open hides them and thanks once. */
    @Test fun purchaseHidesControlsAndThanksOnce() {
        // Already purchased at start: controls hidden and no thank-you dialog.
        prefs.edit().putBoolean("settings.purchased", true).commit()
        val owned = start().get()
        controls(owned, View.GONE)
        assertNull(owned.supportFragmentManager.findFragmentByTag("purchase-success"))
        prefs.edit().putBoolean("settings.purchased", false).commit()
        val a = start().get()
        controls(a, View.VISIBLE)
        // Owning the app's product while the screen is open hides the controls and shows one
        // dialog tagged purchase-success.
        App.billingClient.skuStore.setOwned("2020_t01", true)
        StartApp.settle()
        controls(a, View.GONE)
        val shown = a.supportFragmentManager.fragments.filterIsInstance<PurchaseSuccessDialog>()
        assertEquals(listOf("purchase-success"), shown.map { it.tag })
        assertTrue(shown[0].dialog!!.isShowing)
    }
}
