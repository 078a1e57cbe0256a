package co.tallato.sdk.model.common

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 *
 * @property username String?
 * @property fullName String?
 * @property totalLogins Int
 * @property timeModified String?
 * @property isEmailVerified Boolean
 * @property classType String?
 * @property type String?
 * @property firstName String?
 * @property addresses List<[Address]>?
 * @property uuid String?
 * @property email String?
 * @property lastLoginTime String?
 * @property mobile String?
 * @property timezone String?
 * @property url String?
 * @property status String?
 * @property timeCreated String?
 * @property lastName String?
 */
@Parcelize
data class User(

        @SerializedName("uuid")
        @Expose
        var uuid: String?,

        @SerializedName("username")
        @Expose
        var username: String?,

        @SerializedName("email")
        @Expose
        var email: String?,

        @SerializedName("full_name")
        @Expose
        var fullName: String?,

        @SerializedName("last_login_time")
        @Expose
        var lastLoginTime: String?,

        @SerializedName("mobile")
        @Expose
        var mobile: String?,

        @SerializedName("total_logins")
        @Expose
        var totalLogins: Int,

        @SerializedName("timezone")
        @Expose
        var timezone: String?,

        @SerializedName("url")
        @Expose
        var url: String?,

        @SerializedName("class_type")
        @Expose
        var classType: String?,

        @SerializedName("status")
        @Expose
        var status: String?,

        @SerializedName("type")
        @Expose
        var type: String?,

        @SerializedName("time_created")
        @Expose
        var timeCreated: String?,

        @SerializedName("time_modified")
        @Expose
        var timeModified: String?,

        @SerializedName("first_name")
        @Expose
        var firstName: String?,

        @SerializedName("last_name")
        @Expose
        var lastName: String?,

        @SerializedName("addresses")
        @Expose
        var addresses: List<Address>? = ArrayList(),

        @SerializedName("email_confirmed")
        @Expose
        var isEmailVerified: Boolean

): Parcelable
