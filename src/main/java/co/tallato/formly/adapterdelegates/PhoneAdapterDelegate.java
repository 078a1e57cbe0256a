/*
 * Shows phone number fields, of type input or maskedInput with template type phone, as a text row
 * in the delegate-based adapter. The delegate claims items through the shared validator's phone
 * predicate and inflates the phone layout into a PhoneViewHolder; the base delegate then binds it.
 * The holder hands the text-change subject and ConfHelper to InputViewHolder and exposes its
 * label, layout and edit box.
 */
package co.tallato.formly.adapterdelegates;

import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import co.tallato.R;
import co.tallato.domain.model.authentication.Formly;
import co.tallato.formly.adapter.viewholder.FormlyViewHolder;
import co.tallato.formly.adapter.viewholder.InputViewHolder;
import co.tallato.helpers.ConfHelper;

import java.util.List;

import rx.subjects.PublishSubject;

public class PhoneAdapterDelegate extends FormlyAdapterDelegate {
    @NonNull
    private final PublishSubject<Pair<Formly, String>> textChangesSub;
    private final FormlyDelegatesValidator formlyDelegatesValidator;

    public PhoneAdapterDelegate(@NonNull ConfHelper confHelper, @NonNull PublishSubject<Pair<Formly, String>> textChangesSub, FormlyDelegatesValidator formlyDelegatesValidator) {
        super(confHelper);
        this.textChangesSub = textChangesSub;
        this.formlyDelegatesValidator = formlyDelegatesValidator;
    }

    @Override
    protected FormlyViewHolder onCreateFormlyViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new PhoneViewHolder(inflater.inflate(R.layout.formly_phone_item, parent, false), textChangesSub, confHelper);
    }

    @Override
    protected boolean isFormlyForType(Formly formly, int viewType, List<Formly> items) {
        // Ignores case. Unlike the email and password delegates, this one also claims a
        // maskedInput field with template type phone.
        return formlyDelegatesValidator.phoneAdapterDelegate(formly);
    }

    /**
     * An inner class, so each holder keeps a reference to the delegate that created it.
     */
    public class PhoneViewHolder extends InputViewHolder {

        @BindView(R.id.tl_edit_text)
        public TextInputLayout textInputLayout;

        @BindView(R.id.tv_edit_text)
        public TextInputEditText editText;

        @BindView(R.id.textView)
        public TextView textView;

        PhoneViewHolder(View itemView, PublishSubject<Pair<Formly, String>> textChangesSub, ConfHelper confHelper) {
            super(itemView, textChangesSub, confHelper);
        }

        @Override
        public TextView textView() {
            return textView;
        }

        @Override
        public TextInputLayout textInputLayout() {
            return textInputLayout;
        }

        @Override
        public EditText editText() {
            return editText;
        }

        @Override
        protected void onBind(Formly formly, List<Formly> fields) {
            // Adds nothing to the base bind, so the phone row behaves exactly as InputViewHolder
            // sets it up.
            super.onBind(formly, fields);
        }

        /**
         * Left empty, so an equality check reported to a phone row shows no error on it.
         */
        @Override
        public void equalityError() {

        }

    }
}
