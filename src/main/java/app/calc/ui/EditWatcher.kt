package app.calc.ui

import android.text.Editable
import android.text.TextWatcher

/**
 * Hands each edit to onChange while enabled; switched off while the app writes to the editor itself.
 */
class EditWatcher(private val onChange: (Editable) -> Unit) : TextWatcher {
  /**
   * Set false around the app's own writes so they start no further pass.
   */
  var enabled = true

  override fun afterTextChanged(text: Editable) {
    if (enabled) onChange(text)
  }

  override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}

  override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
}
