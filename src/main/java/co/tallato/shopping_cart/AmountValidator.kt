/*
 * Input filter that accepts an edit only when the resulting text, reduced to digits, parses to an
 * integer within the two bounds.
 */
package co.tallato.shopping_cart

import android.text.InputFilter
import android.text.Spanned

class AmountValidator(private val min: Int, private val max: Int) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned,
                        dstart: Int, dend: Int): CharSequence {
        try {
            var input = (dest.subSequence(0, dstart).toString().replace("[$,.]", "")
                    + source.subSequence(start, end).toString().replace("[$,.]", "")
                    + dest.subSequence(dend, dest.length).toString().replace("[$,.]", ""))
            input = input.replace("[^\\d]".toRegex(), "")
            // With min 1 and max 100, typing "0" after "5" gives 50 and is kept. A second "0"
            // gives 500 and is dropped. Empty or overlong digits throw and are refused.
            if (isInRange(min, max, Integer.parseInt(input))) return source
        } catch (nfe: NumberFormatException) {
            // Not a valid number, reject the input
        }
        return ""
    }

    private fun isInRange(a: Int, b: Int, c: Int): Boolean {
        // Bounds work in either order.
        return if (b > a) c in a..b else c >= b && c <= a
    }
}
