/*
 * Carries a security question and answer keyed by id, and is Parcelable for passing between
 * Android components.
 */
package co.tallato.sdk.model.securityquestions

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SecurityQuestionInfo(
        val id: Int,
        var question: String = "",
        var answer: String = "") : Parcelable {

    /**
     * Two instances are equal when their ids match, whatever their question or answer.
     */
    override fun equals(other: Any?): Boolean {
        other ?: return false
        return other.hashCode() == hashCode()
    }

    override fun hashCode(): Int {
        return id
    }
}
