/*
 * Fills one row of a pass card from a row-type name. decideAndInflate picks a branch by rowName
 * and sets the icon, label, value text, text size, padding and visibility of the views it is
 * given. It also appends a spoken line to the pass's accessibilityText. The private helpers read
 * pass attributes, format dates with the ConfHelper formats and apply shared styling. The class
 * keeps no state of its own, but each call appends to the pass's accessibility buffer, so binding
 * the same row again adds its line again.
 */
package co.tallato.use_tickets.passview

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import co.tallato.R
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.Pass
import co.tallato.sdk.PassesActivationCalculator.getExpiration
import co.tallato.sdk.model.config.RowType

import java.util.Date

class RowTypeInflater {
    /**
     * Date and time are formatted separately with the two ConfHelper formats and joined with a
     * space by the expiration branch.
     */
    private fun getDate(date: Date, confHelper: ConfHelper): String {
        return confHelper.dateDisplayFormat.format(date)
    }

    private fun getTime(date: Date, confHelper: ConfHelper): String {
        return confHelper.timeDisplayFormat.format(date)
    }

    /**
     * Below Marshmallow the text keeps whatever colour it already had, since the color-by-id
     * lookup used here needs API 23.
     */
    @SuppressLint("NewApi")
    private fun setODColor(textPassValue: TextView, color: Int) {
        if (isGreaterOrEqualToMarshmallow()) {
            textPassValue.setTextColor(textPassValue.context.getColor(color))
        }
    }

    private fun getOrigin(pass: Pass, longName: Boolean): String? {
        return pass.getFilterAttribute("origin", longName)
    }

    private fun getDestination(pass: Pass, longName: Boolean): String? {
        return pass.getFilterAttribute("destination", longName)
    }

    /**
     * Zone values come from plain attributes, while origin and destination go through
     * getFilterAttribute with a long-or-short name flag.
     */
    private fun getOriginZone(pass: Pass?): String? {
        return pass?.getAttribute("origin_zone")
    }

    private fun getDestinationZone(pass: Pass?): String? {
        return pass?.getAttribute("destination_zone")
    }

    private fun isGreaterOrEqualToMarshmallow(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    /**
     * True when either side is null or empty, so origin "A" with destination "" hides the whole
     * row rather than showing "A / ".
     */
    private fun isODNull(origin: String?, destination: String?): Boolean {
        return TextUtils.isEmpty(origin) || TextUtils.isEmpty(destination)
    }

    /**
     * Header-style value used when the row is rendered as the card's first line: 18sp, normal
     * weight and 36px bottom padding.
     */
    private fun setTextAttributes(textPassValue: TextView) {
        textPassValue.apply {
            textSize = 18f
            setTypeface(null, Typeface.NORMAL)
            setPadding(0, 0, 0, 36)
        }
    }

    /**
     * The same "X to Y" phrase is both the view's own description and a line added to the
     * pass-wide text read for the whole card.
     */
    private fun setAccessibilityTextForOD(pass: Pass, textPassValue: TextView, originName: String?, destinationName: String?) {
        textPassValue.contentDescription = "$originName to $destinationName\n"
        pass.accessibilityText.append("$originName to $destinationName\n")
    }

    @SuppressLint("SetTextI18n")
    fun decideAndInflate(rowName: String, textPassImage: ImageView, textPassValue: TextView, textPassItem: TextView, licenseSpotTV: TextView, pass: Pass, singleItemRowType: RowType, confHelper: ConfHelper, rootView: View) {
        // A rowName not matched by any branch leaves every view as it was.
        when (rowName) {
            "pass_display_name" -> {
                textPassImage.visibility = View.GONE
                textPassValue.text = pass.productLabelName
                // The license-and-spot line shows only when both fields are filled, for example
                // "ABC123 / 12"; otherwise the view is removed from layout.
                if (getLicenceAndSpot(pass) == "") {
                    licenseSpotTV.visibility = View.GONE
                } else {
                    licenseSpotTV.text = getLicenceAndSpot(pass)
                    licenseSpotTV.visibility = View.VISIBLE
                }
                textPassValue.textSize = 20F
                // The spoken label is the row type's item with underscores stripped, for example
                // "display_name" becomes "displayname", followed by the product label.
                pass.accessibilityText.append("${singleItemRowType.item.replace("_", "")}\n${textPassValue.text}\n")
            }
            "dummy" -> {
                licenseSpotTV.visibility = View.GONE
                textPassImage.visibility = View.GONE
                // INVISIBLE rather than GONE keeps the row's space, so a dummy row acts as a blank
                // spacer of 14sp height with no padding.
                textPassValue.visibility = View.INVISIBLE
                textPassValue.textSize = 14F
                textPassValue.setPadding(0, 0, 0, 0)
            }
            "expiration" -> {
                licenseSpotTV.visibility = View.GONE
                if (pass.expiration != null) {
                    textPassImage.setImageDrawable(confHelper.getDrawableById(R.drawable.ic_expiration))
                    textPassItem.text = "${rootView.context.getString(R.string.use_tickets_expiration)}: "
                    // The status is matched case-insensitively against the localized "using"
                    // string; in that case a missing computed expiration falls back to the N/A
                    // text.
                    if (pass.status.equals(textPassItem.context.getString(R.string.use_tickets_using), true)) {
                        val arrayList = ArrayList<Pass>()
                        arrayList.add(pass)
                        if (getExpiration(pass) != null)
                            textPassValue.text = "${getDate(getExpiration(pass)!!.time, confHelper)} ${getTime(getExpiration(pass)!!.time, confHelper)}"
                        else
                            textPassValue.text = rootView.context.getString(R.string.na)
                    } else {
                        val arrayList = ArrayList<Pass>()
                        arrayList.add(pass)
                        textPassValue.text = "${getDate(getExpiration(pass)!!.time, confHelper)} ${getTime(getExpiration(pass)!!.time, confHelper)}"
                    }
                } else {
                    textPassImage.setImageDrawable(confHelper.getDrawableById(R.drawable.ic_expiration))
                    textPassItem.text = "${rootView.context.getString(R.string.use_tickets_expiration)}: "
                    textPassValue.text = rootView.context.getString(R.string.na)
                }
                pass.accessibilityText.append("${rootView.context.getString(R.string.use_tickets_expiration)}: ${textPassValue.text}\n")
            }
            "remaining_uses" -> {
                licenseSpotTV.visibility = View.GONE
                textPassImage.setImageDrawable(confHelper.getDrawableById(R.drawable.ic_remaining_uses))
                textPassItem.text = "${rootView.context.getString(R.string.use_tickets_remaining_uses)}: "
                // An allowedUses of 0 is shown as unlimited instead of a remaining count.
                if (pass.allowedUses == 0) {
                    textPassValue.text = rootView.context.getString(R.string.use_tickets_unlimited)
                } else {
                    textPassValue.text = pass.remainingUses.toString()
                }
                // The spoken line uses a separate count string as its prefix, not the visible
                // label.
                pass.accessibilityText.append("${textPassValue.context.getString(R.string.use_tickets_remaining_uses_count)}${textPassValue.text}\n")
            }
            "itinerary_short" -> {
                licenseSpotTV.visibility = View.GONE
                val origin = getOrigin(pass, false)
                val destination = getDestination(pass, false)
                if (isODNull(origin, destination)) {
                    textPassValue.visibility = View.GONE
                } else {
                    textPassValue.visibility = View.VISIBLE
                    // Any rowNumber other than 0, including a missing one, gets the icon-and-label
                    // layout; rowNumber 0 drops the icon and uses the larger header styling.
                    if (singleItemRowType.rowNumber == null || singleItemRowType.rowNumber != 0) {
                        textPassImage.setImageDrawable(confHelper.getDrawableById(R.drawable.ic_origindestination_image))
                        textPassItem.text = "Stops: "
                        setODColor(textPassValue, android.R.color.black)
                        textPassValue.textSize = 14F
                        textPassValue.setPadding(16, 0, 0, 0)
                        // lineCount is only known after layout, so the check is posted to run once
                        // the text has been measured. Wrapped stops add 52px under the label to
                        // keep it level with the taller value.
                        textPassValue.post {
                            if (textPassValue.lineCount > 1) {
                                textPassItem.setPadding(0, 0, 0, 52)
                            } else {
                                textPassItem.setPadding(0, 0, 0, 0)
                            }
                        }
                    } else {
                        textPassImage.visibility = View.GONE
                        setODColor(textPassValue, R.color.black_overlay)
                        textPassValue.setTypeface(null, Typeface.NORMAL)
                        setTextAttributes(textPassValue)
                    }
                    // Short names are joined with " / ", for example "North / Central".
                    textPassValue.text = "$origin / $destination"
                    setAccessibilityTextForOD(pass, textPassValue, origin, destination)
                }
            }
            "zones" -> {
                licenseSpotTV.visibility = View.GONE
                val originZone = getOriginZone(pass)
                val destinationZone = getDestinationZone(pass)
                if (isODNull(originZone, destinationZone)) {
                    textPassValue.visibility = View.GONE
                } else {
                    textPassValue.visibility = View.VISIBLE
                    // Same layout choice as the itinerary row, but with a 16sp value and no
                    // line-count adjustment.
                    if (singleItemRowType.rowNumber == null || singleItemRowType.rowNumber != 0) {
                        textPassItem.text = "Zones: "
                        textPassImage.setImageDrawable(confHelper.getDrawableById(R.drawable.ic_zones_image))
                        setODColor(textPassValue, android.R.color.black)
                        textPassValue.textSize = 16F
                        textPassValue.setPadding(16, 0, 0, 0)
                    } else {
                        textPassImage.visibility = View.GONE
                        setODColor(textPassValue, R.color.black_overlay)
                        textPassValue.setTypeface(null, Typeface.NORMAL)
                        setTextAttributes(textPassValue)
                    }
                    // Zone values are shown raw, for example "1 / 3", and spoken as "1 to 3".
                    textPassValue.text = "$originZone / $destinationZone"
                    setAccessibilityTextForOD(pass, textPassValue, originZone, destinationZone)
                }
            }
        }
    }

    /**
     * Returns an empty string, not null, when either field is missing, and the display-name branch
     * compares against that empty string.
     */
    private fun getLicenceAndSpot(pass: Pass): String {
        if (pass.inputFields != null) {
            if (!pass.inputFields.licensePlateNumber.isNullOrEmpty() && !pass.inputFields.spotNumber.isNullOrEmpty()) {
                return "${pass.inputFields.licensePlateNumber} / ${pass.inputFields.spotNumber}"
            }
        }
        return ""
    }

}
