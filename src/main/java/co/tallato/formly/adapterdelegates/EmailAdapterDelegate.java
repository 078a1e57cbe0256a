/*
 * Shows form fields whose type is input and whose template type is email as an auto-complete email
 * row in a delegate-based RecyclerView adapter. The adapter asks isFormlyForType, which defers to
 * the shared FormlyDelegatesValidator. It then creates an EmailViewHolder from the email layout
 * and binds it through the base delegate. The PublishSubject is passed on to every holder created,
 * and a caller may supply suggestions with setEmails before binding so the drop-down can offer
 * them.
 */
package co.tallato.formly.adapterdelegates;

import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import co.tallato.R;
import co.tallato.domain.model.authentication.Formly;
import co.tallato.formly.adapter.viewholder.FormlyViewHolder;
import co.tallato.formly.adapter.viewholder.InputViewHolder;
import co.tallato.helpers.ConfHelper;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

public class EmailAdapterDelegate extends FormlyAdapterDelegate {
    /**
     * Shared with every holder this delegate creates; the delegate itself never emits on it.
     */
    private final PublishSubject<Pair<Formly, String>> textChanges;
    private final FormlyDelegatesValidator formlyDelegatesValidator;

    public EmailAdapterDelegate(@NonNull ConfHelper confHelper, @NonNull PublishSubject<Pair<Formly, String>> textChanges, FormlyDelegatesValidator formlyDelegatesValidator) {
        super(confHelper);
        this.textChanges = textChanges;
        this.formlyDelegatesValidator = formlyDelegatesValidator;
    }

    @Override
    protected FormlyViewHolder onCreateFormlyViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new EmailViewHolder(inflater.inflate(R.layout.formly_email_item, parent, false), textChanges, confHelper);
    }

    @Override
    protected boolean isFormlyForType(Formly formly, int viewType, List<Formly> items) {
        // Matching ignores case, so type Input with template type EMAIL is claimed. A maskedInput
        // field with template type email is not claimed.
        return formlyDelegatesValidator.emailAdapterDelegate(formly);
    }

    public static class EmailViewHolder extends InputViewHolder {
        @BindView(R.id.tl_email)
        public TextInputLayout textInputLayout;
        @BindView(R.id.tv_email)
        public AutoCompleteTextView autoCompleteTextView;
        @BindView(R.id.textView)
        public TextView textView;

        @NonNull
        private final List<String> emails = new ArrayList<>();

        EmailViewHolder(View itemView, PublishSubject<Pair<Formly, String>> textChanges, ConfHelper confHelper) {
            super(itemView, textChanges, confHelper);
        }

        @Override
        public void bindFormly(@NonNull Formly formly, List<Formly> multiFormly) {
            super.bindFormly(formly, multiFormly);

            // With no suggestions, the text view keeps whatever adapter it already had. The
            // drop-down is attached only after super.bindFormly has run.
            if (!emails.isEmpty()) {
                ArrayAdapter<String> adapter = new ArrayAdapter<>(autoCompleteTextView.getContext(), R.layout.simple_dropdown_item_1line, emails);
                autoCompleteTextView.setAdapter(adapter);
            }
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
            return autoCompleteTextView;
        }

        @Override
        public void equalityError() {
            // The guard stops an error that is already shown from being replaced by the equality
            // message.
            if (!textInputLayout.isErrorEnabled()) {

                textInputLayout.setError(textInputLayout.getResources().getString(R.string.sign_in_email_equality_error));

            }
        }

        public void setEmails(@NonNull List<String> emails) {
            // Clearing first means the list is replaced, not appended to, so two calls with the
            // same list do not duplicate entries. The new entries reach the drop-down only on the
            // next bindFormly.
            this.emails.clear();
            this.emails.addAll(emails);
        }
    }
}
