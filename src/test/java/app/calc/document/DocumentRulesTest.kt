package app.calc.document

import app.model.Document
import com.quaretec.calc.App
import com.quaretec.calc.R
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DocumentRulesTest {
    /**
     * Single.wrap with blockingGet turns the loader's result into a plain value.
     */
    private fun load(raw: String) = Single.wrap(DocumentLoader.apply(raw)).blockingGet()

    /** Rule: a stored note is time, newline, content (inner newlines kept, end trimmed); empty gives the default text. */
    @Test fun documentLoaderReadsStoredFormAndEmptyCase() {
        // "42\na: 1\n\nb\nc \n\n" gives createdAt 42; the inner blank line stays and the trailing
        // " \n\n" goes.
        assertEquals(Document(42, "a: 1\n\nb\nc"), load("42\na: 1\n\nb\nc \n\n"))
        val before = System.currentTimeMillis()
        val fresh = load("")
        assertEquals(App.context.getString(R.string.default_text), fresh.content)
        // The time must fall between the moments taken around the load.
        assertTrue(fresh.createdAt in before..System.currentTimeMillis())
    }

    /** Rule: settings.purchased comes as (previous, current) pairs, starting from the current value. */
    @Test fun purchasedPairsFollowChanges() {
        val store = SettingsStore.companion.repo.blockingGet()
        val pairs = (PurchasedPairsMapper.INSTANCE.apply(store) as Observable<Any>).test()
        store.purchasedPreference.set(true)
        store.purchasedPreference.set(false)
        // Two sets give three pairs, the first being false to false.
        pairs.assertValues(false to false, false to true, true to false)
    }
}
