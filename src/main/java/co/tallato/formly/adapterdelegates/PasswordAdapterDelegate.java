/*
 * Shows form fields whose type is input and whose template type is password as a masked text row
 * with a show-password toggle. The adapter picks this delegate through the shared validator's
 * password predicate and creates a PasswordViewHolder from the password layout; the base delegate
 * then binds it. The holder passes the text-change subject and ConfHelper on to InputViewHolder.
 * It exposes its label, layout and edit box through the accessor methods.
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

public class PasswordAdapterDelegate extends FormlyAdapterDelegate {
    /**
     * Passed unchanged to every holder this delegate creates.
     */
    private final PublishSubject<Pair<Formly, String>> textChangesSub;
    private final FormlyDelegatesValidator formlyDelegatesValidator;

    public PasswordAdapterDelegate(@NonNull ConfHelper confHelper, @NonNull PublishSubject<Pair<Formly, String>> textChangesSub, FormlyDelegatesValidator formlyDelegatesValidator) {
        super(confHelper);
        this.textChangesSub = textChangesSub;
        this.formlyDelegatesValidator = formlyDelegatesValidator;
    }

    @Override
    protected FormlyViewHolder onCreateFormlyViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new PasswordViewHolder(inflater.inflate(R.layout.formly_password_item, parent, false), textChangesSub, confHelper);
    }

    @Override
    protected boolean isFormlyForType(Formly formly, int viewType, List<Formly> items) {
        // Ignores case and requires type input with template type password. A maskedInput password
        // field is claimed by neither this delegate nor any other predicate.
        return formlyDelegatesValidator.passwordAdapterDelegate(formly);
    }

    /**
     * An inner class, so each holder also keeps a reference to the delegate that created it.
     */
    public class PasswordViewHolder extends InputViewHolder {
        @BindView(R.id.tl_password)
        public TextInputLayout textInputLayout;

        @BindView(R.id.tv_password)
        public TextInputEditText editText;

        @BindView(R.id.textView)
        public TextView textView;

        PasswordViewHolder(View itemView, PublishSubject<Pair<Formly, String>> textChanges, ConfHelper confHelper) {
            super(itemView, textChanges, confHelper);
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
        public void equalityError() {
            // An error that is already shown is left in place rather than replaced by the equality
            // message.
            if (!textInputLayout.isErrorEnabled()) {
                textInputLayout.setError(textInputLayout.getResources().getString(R.string.sign_in_password_equality_error));
            }
        }

        @Override
        protected void onBind(Formly formly, List<Formly> fields) {
            super.onBind(formly, fields);
            // Running after super.onBind means getHint reads whatever hint the base bind left on
            // the layout. If that hint is null, the description ends with the text null.
            textInputLayout.setPasswordVisibilityToggleEnabled(true);
            textInputLayout.setPasswordVisibilityToggleContentDescription(textInputLayout.getContext().getString(R.string.sign_up_show_voonly)
                    + " " + textInputLayout.getHint());
        }
    }
}
