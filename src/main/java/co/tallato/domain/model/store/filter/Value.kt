/*
 * Parcelable filter value with every field optional and read from JSON through Gson keys. Equality
 * and hashing use only uuid and value, so two values that differ only in image, description, width
 * or has_next compare equal.
 */
package co.tallato.domain.model.store.filter

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Value(
        @SerializedName("uuid")
        val uuid : String? = null,
        @SerializedName("value")
        val value: String? = null,
        @SerializedName("image_url")
        val imageUrl: String? = null,
        @SerializedName("short_description")
        val shortDescription: String? = null,
        @SerializedName("width")
        val width: String? = null,
        @SerializedName("has_next")
        val isHasNext: Boolean = false): Parcelable {


        /**
         * Needs the exact same runtime class, so a subclass instance never equals a Value, and a
         * null other fails the javaClass check.
         */
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as Value

                if (uuid != other.uuid) return false
                if (value != other.value) return false

                return true
        }

        /**
         * Matches equals by combining only the uuid and value hashes, with null counting as 0; for
         * example, both null gives 31*0+0 = 0.
         */
        override fun hashCode(): Int {
                var result = uuid?.hashCode() ?: 0
                result = 31 * result + (value?.hashCode() ?: 0)
                return result
        }
}
