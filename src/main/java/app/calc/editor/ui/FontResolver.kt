package app.calc.editor.ui

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

/**
 * Loads fonts by file name from the app's assets.
 */
object FontResolver {
  // Null when the asset is missing or cannot be read as a font.
  fun resolve(context: Context, name: String): Typeface? =
      try {
        // createFromAsset throws a RuntimeException when the asset is absent.
        Typeface.createFromAsset(context.assets, name)
      } catch (e: RuntimeException) {
        null
      }

  fun applyFont(vararg views: TextView, name: String) {
    // The first view supplies the context, so calling with no views throws.
    val typeface = resolve(views[0].context, name)
    // A null typeface leaves each view on its default font.
    views.forEach { it.typeface = typeface }
  }
}
