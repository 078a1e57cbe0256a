/*
 * Kotlin helpers for setting a view's visibility, editing strings, sending screen-reader
 * announcements and measuring the action bar and drawer, with non-extension forms that Java can
 * call.
 */
package co.tallato.widgets.util

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * hide(view) and View.hide() would compile to the same JVM signature, so the plain form takes
 * another name; invisible and announce do the same.
 */
@JvmName("hideView")
fun hide(view: View) = view.hide()

@JvmName("invisibleView")
fun invisible(view: View) = view.invisible()

/**
 * For example, an array of three views leaves all three VISIBLE; an empty array changes nothing.
 */
fun showViewGroup(views: Array<out View>) = views.forEach { it.show() }

fun hideViewGroup(views: Array<out View>) = views.forEach { it.hide() }

fun String.addPrefix(prefix: String): String = prefix + this

fun String.addSuffix(suffix: String): String = this + suffix

/**
 * Has the screen reader speak [text], if one is on.
 */
fun Context.announce(text: String) {
    val manager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    // The event is sent only while accessibility is enabled, since the manager rejects events
    // otherwise; when it is off, the text is dropped.
    if (manager.isEnabled) {
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
        event.text.add(text)
        manager.sendAccessibilityEvent(event)
    }
}

@JvmName("announceTo")
fun announce(context: Context, text: String) = context.announce(text)

fun getActionBarHeight(context: Context): Int = Util.getActionBarHeight(context)

/**
 * The context is not used; the width comes from actionBarHeight alone.
 */
fun navigationDrawerWidth(context: Context, actionBarHeight: Int): Int = Util.navigationDrawerWidth(actionBarHeight)
