package com.quaretec.calc

import app.calc.editor.ui.FontResolver
import io.reactivex.functions.Function

// falls back to the default font if the chosen one can't be loaded
object FontNameResolver: Function<String, String> {
    override fun apply(name: String): String {
        // The fallback is resolved only to load it; its result is not checked, and the fixed name
        // is returned either way.
        return if (FontResolver.resolve(App.context, name) == null) {
            FontResolver.resolve(App.context, "Inter-SemiBold.otf")
            "Inter-SemiBold.otf"
        }
        else {
            name
        }
    }
}
