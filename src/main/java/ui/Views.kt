/*
 * Visibility helpers; setText also hides a TextView whose text is null or empty.
 */
package ui

import android.view.View
import android.widget.TextView

fun show(view: View) {
    view.visibility = View.VISIBLE
}

fun hide(view: View) {
    view.visibility = View.GONE
}

fun setText(textView: TextView, text: CharSequence?) {
    textView.text = text
    if (text.isNullOrEmpty()) hide(textView) else show(textView)
}
