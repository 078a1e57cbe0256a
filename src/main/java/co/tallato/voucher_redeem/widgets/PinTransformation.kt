/*
 * Masks the text shown in a field without changing the text itself. The transformation wraps the
 * source in a sequence that keeps its length but returns a bullet at every position. Focus changes
 * are ignored, so the mask stays on while the field has focus.
 */
package co.tallato.voucher_redeem.widgets

import android.graphics.Rect
import android.text.method.TransformationMethod
import android.view.View

class PinTransformation : TransformationMethod {
    override fun getTransformation(source: CharSequence, view: View?): CharSequence {
        return PasswordSequence(source)
    }

    override fun onFocusChanged(
        view: View?,
        sourceText: CharSequence?,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        //do nothing
    }

    class PasswordSequence(val charSequence: CharSequence) : CharSequence {

        private val BULLET = '\u2022'

        override fun get(index: Int): Char {
            return BULLET
        }

        override val length: Int
            get() = charSequence.length

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            // Cuts the underlying text rather than the bullets, so a sub-sequence is still masked
            // and keeps the length of the requested range.
            return PasswordSequence(charSequence.subSequence(startIndex, endIndex))
        }
    }
}
