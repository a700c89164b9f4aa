package app.calc.ui

import android.text.TextPaint
import android.text.style.CharacterStyle

/**
 * Colours the text it covers; the colour is set after the span is taken from the pool.
 */
class ColorSpan : CharacterStyle(), Poolable {
  var color = 0

  /**
   * Runs on each draw, so a new colour shows on the next redraw.
   */
  override fun updateDrawState(paint: TextPaint) {
    paint.color = color
  }
}
