/*
 * Holds the titles, screen items and indicator settings for a native layout, parsed from the JSON
 * keys given in each @SerializedName. Every property is a read-only val with a null, zero or false
 * default. The companion holds string constants that each begin with a literal dollar sign.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

data class NativeV3Configuration(
  @SerializedName("header_left_title")
  val headerLeft: String? = null,

  @SerializedName("header_right_title")
  val headerRight: String? = null,

  @SerializedName("center_title")
  val headerCenter: String? = null,

  @SerializedName("footer_title")
  val footerTitle: String? = null,

  @SerializedName("footer_title_secondary")
  val footerTitleSecondary: String? = null,

  @SerializedName("footer_subtitle")
  val footerSubtitle: String? = null,

  @SerializedName("footer_subtitle_secondary")
  val footerSubtitleSecondary: String? = null,

  @SerializedName("data_screen_items")
  val dataScreenItems: List<DataScreenItem>? = null,

  @SerializedName("indicator_duration")
  val indicatorDuration: Int = 0,

  @SerializedName("indicator_color")
  val indicatorColor: IndicatorData ?= null,

  @SerializedName("indicator_text")
  val indicatorText: String? = null,

  @SerializedName("display_countdown")
  val displayCountDownEnabled: Boolean = false,

  @SerializedName("show_numeric_quantity_for_single_pass")
  val showNumericQuantityForSinglePass: Boolean = false
) {
  companion object {
    /**
     * The backslash stops Kotlin from reading $activation_time as a string template, so the stored
     * value keeps the dollar sign, as in the three lines below.
     */
    const val ACTIVATION_TIME = "\$activation_time"
    const val CURRENT_TIME = "\$current_time"
    const val EARLIEST_EXPIRATION_TIME = "\$earliest_expiration_time"
    const val REMAINING_TIME = "\$remaining_time"
    /**
     * A lone dollar with no name after it is not a template, so no escape is needed here.
     */
    const val MATCH_TEXT_SYMBOL = "$"
  }
}
