package com.quaretec.calc

import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import app.calc.ui.ColorSpan
import app.calc.ui.LineMarker
import app.calc.ui.NumberSpan
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorTest {
    private lateinit var activity: MainActivity
    private val input get() = activity.findViewById<EditText>(R.id.input)

    private fun open(note: String? = null) {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartApp.settle()
        if (note != null) input.setText(note)
        StartApp.settle()
    }

    /**
     * Drops the header, stops at the variables row and keeps only the result column.
     */
    private fun results() =
        StartApp.screen(activity).lines().drop(1).takeWhile { !it.startsWith("variables:") }.map { it.substringAfter(" | ") }

    /**
     * Sorted by start, so spans compare in text order.
     */
    private fun <T> spans(type: Class<T>) = input.text.let { t -> t.getSpans(0, t.length, type).sortedBy { t.getSpanStart(it) } }

    private fun tap(id: Int) = activity.findViewById<TextView>(id).performClick()

    /** Guards "lines are worked out": labels, any case, total and its reset, failing lines, :O, two decimals, grouping. */
    @Test
    fun linesAreWorkedOut() {
        // "total" gives 1200 + 300.5 + 1500.5 = 3,001 and starts again after the blank line; 2/3
        // rounds to 0.67; failing lines stay empty.
        val lines = listOf(
            "rent: 1200" to "1,200", "Food: 300.5" to "300.5", "hello" to "", "1/0" to "", "rent + x" to "",
            "RENT + food" to "1,500.5", "total" to "3,001", "" to "", "total" to "0", "2/3" to "0.67",
            "3000000000" to ":O", "-3000000000" to ":O",
        )
        open(lines.joinToString("\n") { it.first })
        assertEquals(lines.map { it.second }, results())
    }

    /** Guards "results line up": a wrapped line keeps the next result on its own visual line; padding leaves room. */
    @Test
    fun resultsLineUpWithWrappedLines() {
        val long = List(40) { "1" }.joinToString(" + ")
        open("$long\n2")
        assertTrue(input.layout.getLineForOffset(long.length + 1) > 1)
        assertEquals(listOf("40", "2"), results())
        // The input needs more right padding than the output, so its text stays clear of the
        // results.
        assertTrue(input.paddingRight > activity.findViewById<TextView>(R.id.output).paddingRight)
    }

    /** Guards "colours": label, plain line and total colours; one span set per pass; pooled spans are reused. */
    @Test
    fun colours() {
        // "total + total" gives two total spans: four spans across three colours.
        open("rent: 5\nhello\ntotal + total")
        val first = spans(ColorSpan::class.java)
        assertEquals(listOf("rent", "hello", "total", "total"),
            first.map { input.text.substring(input.text.getSpanStart(it), input.text.getSpanEnd(it)) })
        val (label, plain, total) = first.map { it.color }
        assertEquals(listOf(label, plain, total, total), first.map { it.color })
        assertEquals(3, setOf(label, plain, total).size)
        assertEquals(activity.getColor(R.color.orange), total)
        // Two more passes must replace spans, not add: five coloured words, one marker, one number
        // span per line.
        input.text.append("\nhello")
        StartApp.settle()
        input.text.append("\n1")
        StartApp.settle()
        assertEquals(5, spans(ColorSpan::class.java).size)
        assertEquals(1, spans(LineMarker::class.java).size)
        assertEquals(5, spans(NumberSpan::class.java).size)
        // Identity check: at least one span from the first pass came back through the pool.
        assertTrue(spans(ColorSpan::class.java).any { span -> first.any { it === span } })
    }

    /** Guards "buttons insert": operators at the cursor or over a selection, variables above the cursor newest first. */
    @Test
    fun buttonsInsert() {
        open("a: 1\nb: 2\nc: 3\nd: 4\n")
        val shown = { listOf(R.id.variable_1, R.id.variable_2, R.id.variable_3).map { activity.findViewById<TextView>(it).text.toString() } }
        // Offset 10 is the start of "c: 3", so only b and a are above it, newest first.
        input.setSelection(10)
        assertEquals(listOf("b", "a", ""), shown())
        input.setSelection(input.length())
        assertEquals(listOf("d", "c", "b"), shown())
        // At the end variable_1 is d; the plus then gives "d+".
        tap(R.id.variable_1)
        tap(R.id.operation_plus)
        // Offsets 3 to 4 cover the "1" of "a: 1", which the bracket replaces.
        input.setSelection(3, 4)
        tap(R.id.operation_bracket_start)
        assertEquals("a: (\nb: 2\nc: 3\nd: 4\nd+", input.text.toString())
    }

    /** Guards "first result": cursor at the end, focus and keyboard; later edits keep the cursor; no render feedback. */
    @Test
    fun firstResult() {
        open()
        assertEquals(input.length(), input.selectionStart)
        assertTrue(input.isFocused)
        assertTrue(shadowOf(activity.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
        assertEquals(1, activity.model.textSubject.value!!.mode)
        // A cursor moved away from the end must survive a later pass.
        input.setSelection(2)
        input.text.append("\n1")
        StartApp.settle()
        assertEquals(2, input.selectionStart)
    }

    /** Guards "fast typing": a pass that finishes after a newer one doesn't overwrite it. */
    @Test
    fun newestEditWinsOverSlowerOlderPass() {
        open()
        val queued = ArrayList<Runnable>()
        // IO work is queued instead of run, so the two passes can be run newest first.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from(Executor { queued.add(it) }) }
        try {
            input.setText("1 + 1")
            input.setText("2 + 2")
        } finally {
            // Reset in finally, so a failure cannot leave the handler in place for other tests.
            RxJavaPlugins.reset()
        }
        // Reversing makes the older pass finish last; its result must not replace the newer one.
        queued.reversed().forEach { it.run() }
        StartApp.settle()
        assertEquals("2 + 2", activity.model.textSubject.value!!.input)
        assertEquals(listOf("4"), results())
    }
}
