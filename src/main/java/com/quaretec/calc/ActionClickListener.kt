/*
 * Routes clicks from the calculator screen to one of four actions, chosen by the kind given at
 * construction. Kind 0 puts the clicked TextView's text into the input. Kind 1 starts a purchase.
 * Kind 2 hides the rating bar, turns rating off and opens the store page. Kind 3 only hides the
 * rating bar. Every kind casts target to MainActivity.
 */
package com.quaretec.calc

import android.view.View
import android.widget.TextView
import app.billing.SkuPurchaseSubscriber
import app.calc.document.DisableRatingTask
import app.calc.ui.UiHelpers
import io.reactivex.Observable

class ActionClickListener(val kind: Int, val target: Any): View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val textView = view as TextView
                val text = textView.text

                val activity = target as MainActivity

                // insert at selection
                val start = MainActivity.getInputView(activity).selectionStart
                val end = MainActivity.getInputView(activity).selectionEnd
                // With no selection, start equals end and the text goes in at the cursor;
                // otherwise it replaces the selected range.
                if (start == end) {
                    MainActivity.getInputView(activity).text.insert(start, text)
                } else {
                    MainActivity.getInputView(activity).text.replace(start, end, text)
                }
            }
            1 -> {
                // start the purchase once billing is ready for this activity
                App.billingClient.controllers[target as MainActivity]?.let {
                    // firstElement takes only the next SKU value. The subscription is kept in the
                    // controller's own disposables, so it lives as long as the controller.
                    it.disposables.add(it.skuSubject.firstElement().subscribe(SkuPurchaseSubscriber<String>(it)))
                }
            }
            2 -> {
                MainActivity.slideOutRatingBar(target as MainActivity)
                // With no scheduler given, DisableRatingTask runs on the calling main thread when
                // subscribe is called.
                Observable.fromCallable(DisableRatingTask.INSTANCE).subscribe()
                UiHelpers.openStorePage(target as MainActivity)
            }
            3 -> MainActivity.slideOutRatingBar(target as MainActivity)
            else -> throw NullPointerException()
        }
    }
}
