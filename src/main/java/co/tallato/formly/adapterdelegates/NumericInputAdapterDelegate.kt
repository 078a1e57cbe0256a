/*
 * Connects numeric form fields to a delegate-based list adapter. The validator decides which
 * Formly items this delegate claims. For each claimed item it inflates the numeric layout and
 * wraps it in a holder that only subclasses EditTextViewHolder, passing on the same subject and
 * helper.
 */
package co.tallato.formly.adapterdelegates

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.tallato.R
import co.tallato.domain.model.authentication.Formly
import co.tallato.formly.adapter.viewholder.FormlyViewHolder
import co.tallato.helpers.ConfHelper

import rx.subjects.PublishSubject

class NumericInputAdapterDelegate constructor(
        var helper: ConfHelper,
        val textChanges: PublishSubject<Pair<Formly, String>>,
        val formlyDelegatesValidator:FormlyDelegatesValidator) :
        EditTextAdapterDelegate(helper, textChanges, formlyDelegatesValidator) {

    override fun onCreateFormlyViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): FormlyViewHolder  {
        val view = layoutInflater.inflate(R.layout.formly_numeric_input_item, parent, false)
        return NumericInputViewHolder(view, textChanges, helper)
    }

    override fun isFormlyForType(formly: Formly, position: Int, items: List<Formly>): Boolean {
        // Position and the item list are ignored; only the item itself is checked by the
        // validator.
        return formlyDelegatesValidator.numericInputAdapterDelegate(formly)
    }

    private inner class NumericInputViewHolder(itemView: View, textChanges: PublishSubject<Pair<Formly, String>>, confHelper: ConfHelper) : EditTextViewHolder(itemView, textChanges, confHelper)
}
