/*
 * Hosts the calculator editor, where text typed into the input is evaluated by CalculatorPresenter
 * and results are drawn line by line in a separate output view. onCreate picks the theme from
 * stored settings, binds the views and click handlers, and subscribes to settings streams for the
 * font, purchase state, rating bar and launch counter. A pre-draw MeasureRunnable then subscribes
 * to the presenter's text models, and renderOutput lines up each result with its input line using
 * NumberSpan positions. showVariableValues fills the three variable buttons from the span at the
 * cursor. The document is saved on pause, and all subscriptions are cleared on destroy.
 */
package com.quaretec.calc

import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.OneShotPreDrawListener
import app.calc.editor.AnnotatedText
import app.calc.editor.CalculatorPresenter
import app.calc.editor.HideRatingBarTask
import app.calc.editor.PurchaseSuccessDialog
import app.calc.document.DarkModeReader
import app.calc.document.DarkModeToggle
import app.calc.document.NoteWriter
import app.calc.document.FontExtractor
import app.calc.document.LaunchesExtractor
import app.calc.document.LaunchesIncrementer
import app.calc.document.PurchasedPairsMapper
import app.calc.document.SettingsStore
import app.calc.document.ShowRatingExtractor
import app.model.Document
import app.calc.editor.ui.FontResolver
import app.calc.ui.EditWatcher
import app.calc.ui.NumberSpan
import app.calc.editor.ui.SelectionChangeDelegate
import app.calc.ui.LineMarker
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

/**
 * Subscriptions in disposables last for the activity's lifetime. modelDisposables holds only the
 * text model subscription, which MeasureRunnable replaces.
 */
class MainActivity : AppCompatActivity() {

    lateinit var model: CalculatorPresenter

    // True until the first text model has been shown; then the cursor is moved
    // to the end of the text and the keyboard is opened
    @JvmField
    var selectionPending = true
    private val disposables = CompositeDisposable()
    /**
     * Public so MeasureRunnable can clear it and add to it; it is cleared again in onDestroy.
     */
    val modelDisposables = CompositeDisposable()

    companion object {
        @JvmStatic
        fun getInputView(activity: MainActivity): EditText {
            return activity.inputView
        }

        // outputView is private, so other classes such as MeasureRunnable reach it through this
        // accessor.
        fun getOutputView(activity: MainActivity): TextView {
            return activity.outputView
        }

        fun slideOutRatingBar(activity: MainActivity) {
            // Moves the bar down by its height plus its bottom margin so it ends fully below its
            // resting place. For example, height 120 and margin 16 give a translation of 136. The
            // margin counts as 0 when layoutParams is null.
            val bottomMargin = (activity.ratingBarView.layoutParams as FrameLayout.LayoutParams?)?.bottomMargin ?: 0
            activity.ratingBarView.animate()
                .translationY((activity.ratingBarView.height + bottomMargin).toFloat())
                .withEndAction(HideRatingBarTask(activity))
        }

        @JvmStatic
        fun renderOutput(activity: MainActivity, textModel: AnnotatedText) {
            // Line positions come from the input's Layout; before the first layout pass it is null
            // and nothing is rendered.
            val lines = activity.inputView.layout ?: return

            val versionSpan = activity.inputView.editableText
                .getSpans(0, activity.inputView.editableText.length, LineMarker::class.java)
                .firstOrNull()
            // only render when the input's span matches the mode of the text model
            if (versionSpan?.lineNumber != textModel.mode) {
                // When the input has no LineMarker span, versionSpan is null, the comparison fails
                // and nothing is rendered.
                return
            }

            val spans = activity.inputView.editableText
                .getSpans(0, activity.inputView.editableText.length, NumberSpan::class.java)

            // get spanline, adjust it so we get a delta instead of absolute lineref
            val spanLines = IntArray(textModel.limit)
            // set first absolute value
            spans.forEach {
                // Each model line already adds one newline of its own below, so the blank lines
                // needed before result n are its input line minus n. Spans with an index outside 0
                // until limit would throw here.
                spanLines[it.index] =
                    lines.getLineForOffset(activity.inputView.editableText.getSpanStart(it)) - it.index
            }
            // update delta values
            for (i in (textModel.limit - 1) downTo 1) {
                spanLines[i] -= spanLines[i - 1]
            }

            val sb = StringBuilder()
            for (index in textModel.lines.indices) {
                repeat(spanLines[index]) {
                    sb.append("\n")
                }
                sb.append(textModel.lines[index].text)
                sb.append("\n")
            }

            activity.outputView.text = sb

            // render variable values if cursor within an span
            if (activity.inputView.selectionStart == activity.inputView.selectionEnd) {
                // A cursor without a selection also updates the variable buttons, so they follow
                // the text being rendered.
                activity.showVariableValues(activity.inputView.selectionStart)
            }
        }
    }

    lateinit var inputView: EditText
    private lateinit var outputView: TextView
    private lateinit var toggleThemeActionView: ImageView
    private lateinit var purchaseActionView: ImageView
    private lateinit var toolbarView: Toolbar
    private lateinit var purchaseDescriptionView: View
    private lateinit var purchaseArrowView: View
    private lateinit var titleView: TextView
    private lateinit var editorView: View
    private lateinit var toolbarContentView:View
    lateinit var ratingBarView: View
    private lateinit var ratingTextView: TextView
    private lateinit var performRatingView: View
    private lateinit var dismissRatingView: View
    private lateinit var operationsView:View
    private lateinit var switchKeyboardView:ImageView
    private lateinit var variableViews: List<TextView>

    /**
     * The theme is read and set before super.onCreate and setContentView, so the views are
     * inflated with it. blockingFirst holds the main thread until DarkModeReader returns. A false
     * value selects the light theme.
     */
    override fun onCreate(bundle: Bundle?) {
        // load default theme
        if (!Observable.fromCallable(DarkModeReader.INSTANCE as Callable<Boolean>).distinctUntilChanged().blockingFirst()) {
            setTheme(R.style.AppTheme_Light)
        }

        // This extra is set only by the theme toggle below, which restarts the activity; the fade
        // hides the switch.
        if (intent.hasExtra("theme_transition")) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }

        super.onCreate(bundle)
        setContentView(R.layout.activity_main)


        // Primary text colour, header colour and orange are read from the resolved theme and
        // passed to the presenter.
        val palette = Triple(
            getThemeColor(android.R.attr.textColorPrimary),
            getThemeColor(R.attr.headerColor),
            getColor(R.color.orange)
        )

        model = CalculatorPresenter(palette)

        inputView = findViewById(R.id.input)
        outputView = findViewById(R.id.output)

        toggleThemeActionView = findViewById(R.id.action_toggle_theme)
        purchaseActionView = findViewById(R.id.action_purchase)

        toolbarView = findViewById(R.id.toolbar)
        toolbarContentView = findViewById(R.id.toolbar_content)
        purchaseDescriptionView = findViewById(R.id.purchase_description)
        purchaseArrowView = findViewById(R.id.purchase_arrow)
        titleView = findViewById(R.id.title)
        editorView = findViewById(R.id.editor)
        ratingBarView = findViewById(R.id.rate_bar)
        ratingTextView = findViewById(R.id.rating_text)
        performRatingView = findViewById(R.id.rate_yes)
        dismissRatingView = findViewById(R.id.rate_no)
        operationsView = findViewById(R.id.operations)
        switchKeyboardView = findViewById(R.id.switch_keyboard)

        val variables = listOf(R.id.variable_1, R.id.variable_2, R.id.variable_3)
        val operations = listOf(R.id.operation_plus, R.id.operation_minus, R.id.operation_divide, R.id.operation_multiply, R.id.operation_bracket_end, R.id.operation_bracket_start)

        variableViews = variables.map { findViewById<TextView>(it) }
        val operationViews = operations.map { findViewById<TextView>(it) }

        val insertableViews = mutableListOf<TextView>()
        insertableViews.addAll(operationViews)
        insertableViews.addAll(variableViews)

        // Operators and variable buttons all use kind 0, so a tap inserts the button's current
        // text at the input's cursor.
        insertableViews.forEach {
            it.setOnClickListener(ActionClickListener(0, this))
        }

        // switchKeyboardView has no action
        switchKeyboardView.setOnClickListener(NoOpClickListener)

        toolbarView.inflateMenu(R.menu.menu_main)
        toolbarView.setOnMenuItemClickListener(

            object : Toolbar.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem): Boolean {
                    when (item.itemId) {
                        R.id.action_clear -> {

                            // The clear only runs after the user confirms. An empty text still
                            // reaches the model through the text watcher.
                            AlertDialog.Builder(this@MainActivity).apply {
                                setTitle(this@MainActivity.getString(R.string.dialog_clear_title))
                                setMessage(this@MainActivity.getString(R.string.dialog_clear_body))
                                setNegativeButton(android.R.string.cancel, null)
                                setPositiveButton(
                                    android.R.string.ok
                                ) { dt: DialogInterface?, which: Int -> inputView.setText("") }
                            }.show()


                        }
                        R.id.action_about -> {
                            startActivity(
                                    Intent(
                                            this@MainActivity,
                                            AboutActivity::class.java
                                    )
                            )
                        }
                        R.id.action_feedback -> {
                            // Any exception from startActivity, such as no app to open the link,
                            // is swallowed so the menu click cannot crash the screen.
                            try {
                                startActivity(
                                    Intent(Intent.ACTION_VIEW)
                                        .setData(Uri.parse("https://feedback.userreport.com/FEEDBACK_FORM_ID"))
                                )
                            }
                            catch (e: Exception) {
                                // noop
                            }
                        }

                    }
                    // Returning true marks every item as handled, including ids not matched above.
                    return true
                }
            }
        )

        toggleThemeActionView.setColorFilter(
            getThemeColor(android.R.attr.textColorSecondary), PorterDuff.Mode.SRC_ATOP
        )
        switchKeyboardView.setColorFilter(
            getThemeColor(android.R.attr.textColorSecondary), PorterDuff.Mode.SRC_ATOP
        )

        // initiate theme transition
        toggleThemeActionView.setOnClickListener {
            // After DarkModeToggle runs, the activity is restarted with CLEAR_TOP. The
            // theme_transition extra makes the new instance fade in and skip the launch counter.
            disposables.add(Observable.fromCallable(DarkModeToggle.INSTANCE).subscribe {
                startActivity(
                    Intent(this, MainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("theme_transition", true)
                )
            })
        }

        purchaseActionView.setOnClickListener(ActionClickListener(1, this))

        performRatingView.setOnClickListener(ActionClickListener(2, this))
        dismissRatingView.setOnClickListener(ActionClickListener(3, this))
        // pass every edit on to the model
        val textWatcher = EditWatcher { model.evaluate(it.toString()) }
        // MeasureRunnable receives the same watcher and turns it off while it applies highlights,
        // so only user edits are evaluated.
        inputView.addTextChangedListener(textWatcher)

        // distinctUntilChanged stops an unchanged font name from being applied again on every
        // settings emission. FontNameResolver replaces a name that cannot be resolved.
        val fontName = SettingsStore.companion.getRepo().toObservable().flatMap(FontExtractor.INSTANCE as Function<SettingsStore, Observable<String>>).distinctUntilChanged()
            .map(FontNameResolver)

        // create current font
        disposables.add(
            fontName.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                        // Runs on the main thread because views are changed here, while the font
                        // lookup runs on the computation scheduler.
                        FontResolver.applyFont(inputView, outputView, titleView, ratingTextView, name = it)
                        FontResolver.applyFont(*operationViews.toTypedArray(), name = it)
                        FontResolver.applyFont(*variableViews.toTypedArray(), name = it)

                        // show the editor once the font is applied
                        operationsView.visibility = View.VISIBLE
                        // These containers become visible only after the first font emission, so
                        // text is never shown in an unapplied font.
                        toolbarContentView.visibility = View.VISIBLE
                        editorView.visibility = View.VISIBLE
                    }
        )

        // distinctUntilChanged keeps repeated settings emissions with the same pair from hiding
        // views or showing the dialog again.
        disposables.add(
            SettingsStore.companion.getRepo().toObservable().flatMap(PurchasedPairsMapper.INSTANCE as Function<SettingsStore, Observable<Pair<Boolean, Boolean>>>).distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe {

                with(purchaseActionView) {
                    // The current value marks a completed purchase; purchase controls are hidden
                    // then.
                    visibility = if (it.second) View.GONE else View.VISIBLE
                }
                with(purchaseDescriptionView) {
                    visibility = if (it.second) View.GONE else View.VISIBLE
                }
                with(purchaseArrowView) {
                    visibility = if (it.second) View.GONE else View.VISIBLE
                }


                // show purchase success prompt when the purchase has just gone through
                if (!it.first && it.second) {
                    PurchaseSuccessDialog().show(supportFragmentManager, "purchase-success")
                }
            })

        // take(1) on both streams makes combineLatest emit exactly once, from the first stored
        // value of each. The rating bar therefore reflects the settings at startup only.
        val showRating = SettingsStore.companion.getRepo().toObservable().flatMap(ShowRatingExtractor.INSTANCE as Function<SettingsStore, Observable<Boolean>>).take(1L)
        val launches = SettingsStore.companion.getRepo().toObservable().flatMap(LaunchesExtractor.INSTANCE as Function<SettingsStore, Observable<Int>>).take(1L)

        disposables.add(
            Observable.combineLatest(
                showRating,
                launches,
                RatingPredicate
            ).observeOn(AndroidSchedulers.mainThread()).subscribe {
                    // RatingPredicate decides. For example, rating enabled with 6 launches shows
                    // the bar, while 7 launches hides it.
                    ratingBarView.visibility = if (it) View.VISIBLE else View.GONE
                }
        )

        // The runnable fires once, just before the input is first drawn, when its size is known.
        // Only then does the text model subscription start.
        OneShotPreDrawListener.add(inputView, MeasureRunnable(inputView, this, textWatcher))
        inputView.setAccessibilityDelegate(SelectionChangeDelegate(inputView) { _, start, end ->
            if (start == end) {
                showVariableValues(start)
            }
        })

        // The counter is increased only on a fresh start. Recreation from saved state and theme
        // restarts do not count as launches.
        if (bundle == null && !intent.hasExtra("theme_transition"))  {
            disposables.add(SettingsStore.companion.getRepo().subscribe(LaunchesIncrementer.INSTANCE))
        }
    }

    /**
     * clear() disposes the current subscriptions of all three groups before the activity is torn
     * down.
     */
    override fun onDestroy() {
        model.disposables.clear()
        disposables.clear()
        modelDisposables.clear()
        super.onDestroy()
    }

    override fun onPause() {
        // save current document, if there is one
        model.document?.let {
            // The saved Document keeps the existing createdAt and takes the presenter's current
            // text. This subscription is not added to disposables, so onDestroy does not cancel
            // it.
            SettingsStore.companion.getRepo().subscribe(NoteWriter<SettingsStore>(Document(it.createdAt, model.currentText)))
        }

        super.onPause()
    }

    private fun showVariableValues(i: Int) {
        // render variable values on position change
        val spans = inputView.editableText.getSpans(
            0,
            inputView.editableText.length,
            NumberSpan::class.java
        ).toList()

        // The loop stops at the first span that starts after i, so previous ends as the last span
        // starting at or before the cursor. This relies on getSpans listing spans in start order.
        var previous: NumberSpan? = null
        for (span in spans) {
            if (inputView.editableText.getSpanStart(span) <= i) {
                previous = span
            } else {
                break
            }
        }

        // If no span starts at or before the cursor, the buttons keep their previous text.
        previous?.let { span ->
            val values = (if (span.values.size <= 1) span.values.toList() else span.values.reversed())

            var index = 0
            variableViews.forEach {
                // Buttons beyond the number of values are cleared to null, so no stale value stays
                // visible.
                it.text = if (index in 0..values.size - 1) values[index] else null
                index++
            }
        }
    }

    // Resolves a colour attribute of the current theme; a colour state list gives its default colour.
    private fun getThemeColor(attr: Int): Int {
        val values = obtainStyledAttributes(intArrayOf(attr))
        val color = values.getColor(0, 0)
        // The TypedArray is recycled once the colour has been read; 0 is returned when the
        // attribute is missing.
        values.recycle()
        return color
    }
}
