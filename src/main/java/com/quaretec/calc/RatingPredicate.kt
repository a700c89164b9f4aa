package com.quaretec.calc

import io.reactivex.functions.BiFunction

// show the rating bar on every third launch while rating is enabled
object RatingPredicate: BiFunction<Boolean, Int, Boolean> {
    override fun apply(showRating: Boolean, launches: Int): Boolean {
        // Zero launches never shows; 3, 6, 9 and so on do.
        val share = showRating && launches > 0 && launches % 3 == 0

        return share
    }
}
