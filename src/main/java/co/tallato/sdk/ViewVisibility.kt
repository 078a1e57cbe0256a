/*
 * Shows a view, or collapses it to GONE so it also gives up its layout space.
 */
package co.tallato.sdk

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * Renamed on the JVM because show(View) would clash with the compiled signature of the extension
 * above.
 */
@JvmName("showView")
fun show(view: View) = view.show()
