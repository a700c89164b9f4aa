package app.calc.editor.ui

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.EditText

/**
 * Reports every selection change of editText, which a TextView announces as an accessibility event.
 */
class SelectionChangeDelegate(
    private val editText: EditText,
    private val onChange: (view: View, start: Int, end: Int) -> Unit
) : View.AccessibilityDelegate() {
  override fun sendAccessibilityEvent(host: View, eventType: Int) {
    // Calling super first keeps the normal accessibility event flowing; onChange only listens
    // alongside it.
    super.sendAccessibilityEvent(host, eventType)
    if (eventType == AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED) {
      // Bounds are read from editText itself, not from the event.
      onChange(host, editText.selectionStart, editText.selectionEnd)
    }
  }
}
