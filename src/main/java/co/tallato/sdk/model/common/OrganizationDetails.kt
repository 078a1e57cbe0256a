/*
 * Describes an organization and its client as Gson reads them from snake_case JSON keys, and can
 * be passed between Android components as a Parcelable.
 */
package co.tallato.sdk.model.common

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field is read-only and has no default, so the constructor needs all five.
 */
@Parcelize
data class OrganizationDetails(
    @SerializedName("organization_uuid")
    val organizationUUID: String,
    @SerializedName("organization_full_name")
    val organizationFullName: String,
    @SerializedName("organization_domain_id")
    val organizationDomainId: Long,
    @SerializedName("client_uuid")
    val clientUUID: String,
    @SerializedName("requires_email_verification")
    val requiresEmailVerification: Boolean
): Parcelable
