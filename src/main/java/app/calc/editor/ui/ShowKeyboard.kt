package app.calc.editor.ui

import android.widget.EditText
import app.calc.ui.KeyboardShower

// Focuses the field, then opens the soft keyboard once the view is ready.
fun EditText.showKeyboard() {
  requestFocus()
  // Posted so the keyboard request runs after focus has been taken.
  post(KeyboardShower(this))
}
