package co.tallato.sdk.post_body

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * A filter applied to the store's product search. Either a plain key and value (for example
 * "gtfs_fare_id" and a fare id), or a choice in one of the search's filters: the filter's uuid
 * (filterUuid), the chosen value's uuid (filterValue, uuid), the text shown for it (value), the
 * filter's type (for example "category", "origin") and the filter's name.
 *
 * The primary constructor takes the choice as the filter screens know it: the filter's [uuid],
 * the chosen [value]'s uuid, the [name] shown for the choice, the [filterType] and the filter's
 * [parentName]. Called positionally from Java it reads (filterUuid, uuid, value, type, name).
 */
class AppliedFilter(
        uuid: String? = null,
        value: String? = null,
        name: String? = null,
        filterType: String? = null,
        parentName: String? = null
) : Parcelable {

    @SerializedName("key")
    var key: String? = null

    /**
     * The constructor parameters land one field over: value fills filterValue and uuid, name fills
     * value, and parentName fills name.
     */
    @SerializedName("filter_uuid")
    var filterUuid: String? = uuid

    @SerializedName("filter_value")
    var filterValue: String? = value

    @JvmField
    @SerializedName("uuid")
    var uuid: String? = value

    @SerializedName("value")
    var value: String? = name

    @SerializedName("filter_type")
    var filterType: String? = filterType

    @SerializedName("name")
    var name: String? = parentName

    /** The new filter screen reads and sets the uuid through these, as well as by name. */
    fun getUuid(): String? = uuid

    fun setUuid(uuid: String?) {
        this.uuid = uuid
    }

    /**
     * this() first sets every field to null; only key and value are then set, so filterValue and
     * uuid stay null.
     */
    constructor(key: String?, value: String?) : this() {
        this.key = key
        this.value = value
    }

    /**
     * Reads in exactly the order writeToParcel writes; both must change together.
     */
    private constructor(parcel: Parcel) : this() {
        key = parcel.readString()
        filterUuid = parcel.readString()
        filterValue = parcel.readString()
        uuid = parcel.readString()
        value = parcel.readString()
        filterType = parcel.readString()
        name = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(filterUuid)
        dest.writeString(filterValue)
        dest.writeString(uuid)
        dest.writeString(value)
        dest.writeString(filterType)
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppliedFilter> {
            override fun createFromParcel(parcel: Parcel) = AppliedFilter(parcel)
            override fun newArray(size: Int) = arrayOfNulls<AppliedFilter>(size)
        }
    }
}
