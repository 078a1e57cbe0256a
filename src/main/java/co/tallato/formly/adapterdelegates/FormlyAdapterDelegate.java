/*
 * Base class for the form-field delegates; it adapts the generic adapter-delegate callbacks to
 * Formly items. The adapter first calls isForViewType to choose a delegate for a position, then
 * onCreateViewHolder to inflate its row, then onBindViewHolder to bind the item. Subclasses supply
 * only the match test and the holder factory.
 */
package co.tallato.formly.adapterdelegates;

import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import co.tallato.domain.model.authentication.Formly;
import co.tallato.formly.adapter.viewholder.FormlyViewHolder;
import co.tallato.helpers.ConfHelper;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

public abstract class FormlyAdapterDelegate extends AdapterDelegate<List<Formly>> {
    protected final ConfHelper confHelper;

    public FormlyAdapterDelegate(ConfHelper confHelper) {
        this.confHelper = confHelper;
    }

    @Override
    @CallSuper
    protected boolean isForViewType(@NonNull List<Formly> items, int position) {
        // The position is passed in the viewType argument. The whole list is forwarded so a
        // subclass can look at other fields.
        return isFormlyForType(items.get(position), position, items);
    }

    @Override
    @CallSuper
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return onCreateFormlyViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    @CallSuper
    protected void onBindViewHolder(@NonNull List<Formly> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        Formly formly = items.get(position);
        // The cast relies on the holder having been built by this delegate's
        // onCreateFormlyViewHolder. Payloads are ignored, so every bind is a full rebind of the
        // field.
        FormlyViewHolder formlyViewHolder = (FormlyViewHolder)holder;
        formlyViewHolder.bindFormly(formly, items);
    }

    protected abstract FormlyViewHolder onCreateFormlyViewHolder(LayoutInflater inflater, ViewGroup parent);

    protected abstract boolean isFormlyForType(Formly formly, int viewType, List<Formly> items);
}
