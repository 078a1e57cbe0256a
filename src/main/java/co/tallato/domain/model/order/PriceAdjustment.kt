/*
 * Holds one price adjustment record as read from JSON and passed between Android components. Gson
 * fills each field from the snake_case key named in its SerializedName annotation, and the
 * Parcelize plugin generates the Parcelable code that writes and reads the same fields.
 */
package co.tallato.domain.model.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves its field
 * null and callers must check each value before use. listPrice and contractPrice hold whole
 * numbers, while adjustedPercentage is a Double.
 */
@Parcelize
data class PriceAdjustment(
        @SerializedName("full_label")
        val fullLabel: String? = null,
        @SerializedName("adjustment_description")
        val adjustmentDescription: String? = null,
        @SerializedName("statement_trigger")
        val statementTrigger: String? = null,
        @SerializedName("reselling_organization_name")
        val resellingOrganizationName: String? = null,
        @SerializedName("percentage_adjustment")
        val percentageAdjustment: Boolean? = null,
        @SerializedName("list_price")
        val listPrice: Int? = null,
        @SerializedName("contract_price")
        val contractPrice: Int? = null,
        @SerializedName("uuid")
        val uuid: String? = null,
        @SerializedName("product_name")
        val productName: String? = null,
        @SerializedName("reselling_organization_uuid")
        val resellingOrganizationUuid: String? = null,
        @SerializedName("product_sub_type")
        val productSubType: String? = null,
        @SerializedName("product_uuid")
        val productUuid: String? = null,
        @SerializedName("product_type")
        val productType: String? = null,
        @SerializedName("adjusted_percentage")
        val adjustedPercentage: Double? = null,
        @SerializedName("generated_label")
        val generatedLabel: String? = null,
        @SerializedName("status")
        val status: String? = null

): Parcelable
