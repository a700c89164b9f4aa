/*
 * Connects the text model to the screen once the input view is about to be drawn. On each model it
 * widens the input's right padding to leave room for results. It then applies highlights with the
 * text watcher switched off. For the first model only, it moves the cursor to the end and opens
 * the keyboard.
 */
package com.quaretec.calc

import android.view.View
import app.calc.editor.HighlightApplier
import app.calc.ui.EditWatcher
import app.calc.editor.ui.showKeyboard
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.math.roundToInt

/**
 * Subscribes the input to the text model once the input view is about to be drawn.
 */
class MeasureRunnable(val view: View, val activity: MainActivity, val measureGate: EditWatcher): Runnable {
    /**
     * Clearing modelDisposables first keeps a second run from leaving two subscriptions to
     * textSubject active.
     */
    override fun run() {
        // inputview height is now known, set up model
        activity.modelDisposables.clear()

        activity.modelDisposables.add(
            activity.model.textSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { textModel ->
                    // leave room on the right for the results
                    val charWidth = MainActivity.getOutputView(activity).paint.measureText("0")
                    // The reserved width is the output's own right padding plus flags times the
                    // width of "0", rounded. Example: flags 4 and a width of 20.5 give 82, plus
                    // padding 16 gives 98.
                    val padding = MainActivity.getOutputView(activity).paddingRight +
                            (textModel.flags * charWidth).roundToInt()
                    // Padding is only set when it changes, so an unchanged model does not request
                    // a new layout.
                    if (MainActivity.getInputView(activity).paddingRight != padding) {
                        MainActivity.getInputView(activity).setPadding(
                            MainActivity.getInputView(activity).paddingLeft,
                            MainActivity.getInputView(activity).paddingTop,
                            padding,
                            MainActivity.getInputView(activity).paddingBottom
                        )
                    }

                    // the text watcher is paused while rendering
                    synchronized(measureGate) {
                        // Any edits HighlightApplier makes to the input happen while the watcher's
                        // enabled flag is false. It is set true again right after, so user typing
                        // reaches the model again.
                        measureGate.enabled = false
                        HighlightApplier(activity, textModel).invoke()
                        measureGate.enabled = true
                    }

                    // selectionPending is set false before the cursor moves, so later models never
                    // move the cursor or reopen the keyboard.
                    if (activity.selectionPending) {
                        activity.selectionPending = false
                        MainActivity.getInputView(activity).setSelection(textModel.input.length)
                        MainActivity.getInputView(activity).showKeyboard()
                    }
                }
        )
    }
}
