/*
 * Click listener whose onClick does nothing, shared as one object.
 */
package com.quaretec.calc

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View?) {}
}
