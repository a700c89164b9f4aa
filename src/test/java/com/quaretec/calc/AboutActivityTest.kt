/*
 * Robolectric tests of the about screen. Each test builds a fresh AboutActivity, clicks a view and
 * checks the intent it started or the licence dialog's web content against the raw resources the
 * dialog is built from.
 */
package com.quaretec.calc

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    private fun about() = Robolectric.buildActivity(AboutActivity::class.java).setup().get()

    private fun AboutActivity.v(id: Int): View = findViewById(id)!!

    /**
     * Reads the whole raw resource as text, so the test compares against the same files the dialog
     * uses.
     */
    private fun raw(a: AboutActivity, id: Int) = a.resources.openRawResource(id).bufferedReader().readText()

    /**
     * Depth-first search of the view tree; returns the first WebView found, or null.
     */
    private fun webView(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    /** About job: app name and version; rate opens the store page, feedback a VIEW intent. */
    @Test fun showsVersionAndOpensLinks() {
        val a = about()
        // Expected text is the app name, a space, then version 1.0.
        assertEquals(a.getString(R.string.app_name) + " 1.0", (a.v(R.id.app_version) as TextView).text.toString())
        a.v(R.id.rate_app).performClick()
        assertEquals("market://details?id=com.quaretec.calc", shadowOf(a).nextStartedActivity.dataString)
        a.v(R.id.feedback).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).nextStartedActivity.action)
    }

    /** Licences job: the dialog lists every notice of R.raw.licenses, Inter's with the OFL summary. */
    @Test fun licencesDialogListsNotices() {
        val a = about()
        a.v(R.id.licenses).performClick()
        // The licence HTML is taken from the last loadDataWithBaseURL call on the web view inside
        // the latest dialog's window.
        val html = shadowOf(webView(ShadowDialog.getLatestDialog().window!!.decorView)).lastLoadDataWithBaseURL.data
        // Each match captures the text between name tags on one line, giving every notice name.
        val names = Regex("<name>(.*)</name>").findAll(raw(a, R.raw.licenses)).map { it.groupValues[1] }.toList()
        assertTrue(names.contains("Inter"))
        (names + raw(a, R.raw.sil_summary).lines().first()).forEach { assertTrue(it, it in html) }
    }
}
