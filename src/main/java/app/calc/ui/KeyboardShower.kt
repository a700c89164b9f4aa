/*
 * A Runnable that, when run, asks the InputMethodManager to show the soft keyboard for its
 * EditText.
 */
package app.calc.ui

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class KeyboardShower(private val editText: EditText) :
        Runnable {
  override fun run() {
    val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(editText, 0)
  }
}
