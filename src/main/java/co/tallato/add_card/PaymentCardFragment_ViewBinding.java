/*
 * Binds the views of an inflated payment-card form to fields of a PaymentCardFragment and later
 * clears them. The constructor looks up each view by id under source, stores it on target, and
 * attaches a debounced click handler to the save button. It also collects several of the same
 * views into three lists, so one view can be reached both through its own field and through a
 * list. The instance keeps target and the save button view between the constructor and unbind.
 * unbind may run only once after construction: it nulls every field it set and removes the button
 * listener, and a second call throws.
 */
package co.tallato.add_card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.flamingo.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public class PaymentCardFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null and uses null as its
     * "already cleared" marker.
     */
    private PaymentCardFragment target;

    /**
     * Kept separately because unbind clears target.buttonSave before it removes the click
     * listener, so it needs its own reference to that view.
     */
    private View buttonSaveView;

    /**
     * Must run on the UI thread, and source must already contain every id looked up below, or
     * construction fails partway with only some fields set.
     */
    @UiThread
    public PaymentCardFragment_ViewBinding(final PaymentCardFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the given class, so each id here must exist in the inflated layout. This id and
        // imageViewCard's are read from the flamingo R class; the rest come from co.tallato.R.
        target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.emptyStateLayout, "field 'emptyStateLayout'", EmptyStateLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, co.tallato.R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.imageViewCard = Utils.findRequiredViewAsType(source, R.id.imageViewCard, "field 'imageViewCard'", ImageView.class);
        target.textInputLayoutCard = Utils.findRequiredViewAsType(source, co.tallato.R.id.textInputLayoutCard, "field 'textInputLayoutCard'", TextInputLayout.class);
        target.editTextCard = Utils.findRequiredViewAsType(source, co.tallato.R.id.editTextCard, "field 'editTextCard'", TextInputEditText.class);
        target.textInputLayoutExpiration = Utils.findRequiredViewAsType(source, co.tallato.R.id.textInputLayoutExpiration, "field 'textInputLayoutExpiration'", TextInputLayout.class);
        target.editTextExpiration = Utils.findRequiredViewAsType(source, co.tallato.R.id.editTextExpiration, "field 'editTextExpiration'", TextInputEditText.class);
        target.textInputLayoutCVV = Utils.findRequiredViewAsType(source, co.tallato.R.id.textInputLayoutCVV, "field 'textInputLayoutCVV'", TextInputLayout.class);
        target.editTextCVV = Utils.findRequiredViewAsType(source, co.tallato.R.id.editTextCVV, "field 'editTextCVV'", TextInputEditText.class);
        target.textInputLayoutAddress = Utils.findRequiredViewAsType(source, co.tallato.R.id.textInputLayoutAddress, "field 'textInputLayoutAddress'", TextInputLayout.class);
        target.editTextAddress = Utils.findRequiredViewAsType(source, co.tallato.R.id.editTextAddress, "field 'editTextAddress'", TextInputEditText.class);
        target.textInputLayoutZipPostal = Utils.findRequiredViewAsType(source, co.tallato.R.id.textInputLayoutZipPostal, "field 'textInputLayoutZipPostal'", TextInputLayout.class);
        target.editTextZipCode = Utils.findRequiredViewAsType(source, co.tallato.R.id.editTextZipCode, "field 'editTextZipCode'", TextInputEditText.class);
        target.editTextLabel = Utils.findRequiredViewAsType(source, co.tallato.R.id.editTextLabel, "field 'editTextLabel'", TextInputEditText.class);
        target.textInputLayoutFirstName = Utils.findRequiredViewAsType(source, co.tallato.R.id.textInputLayoutFirstName, "field 'textInputLayoutFirstName'", TextInputLayout.class);
        target.editTextFirstName = Utils.findRequiredViewAsType(source, co.tallato.R.id.editTextFirstName, "field 'editTextFirstName'", TextInputEditText.class);
        target.textInputLayoutLastName = Utils.findRequiredViewAsType(source, co.tallato.R.id.textInputLayoutLastName, "field 'textInputLayoutLastName'", TextInputLayout.class);
        target.editTextLastName = Utils.findRequiredViewAsType(source, co.tallato.R.id.editTextLastName, "field 'editTextLastName'", TextInputEditText.class);
        target.textInputLayoutCity = Utils.findRequiredViewAsType(source, co.tallato.R.id.textInputLayoutCity, "field 'textInputLayoutCity'", TextInputLayout.class);
        target.editTextCity = Utils.findRequiredViewAsType(source, co.tallato.R.id.editTextCity, "field 'editTextCity'", TextInputEditText.class);
        target.spinnerCountry = Utils.findRequiredViewAsType(source, co.tallato.R.id.spinnerCountry, "field 'spinnerCountry'", Spinner.class);
        // The field spinnerState is filled from the id spinnerStateUS, so this pairing has to stay
        // in step if either name changes.
        target.spinnerState = Utils.findRequiredViewAsType(source, co.tallato.R.id.spinnerStateUS, "field 'spinnerState'", Spinner.class);
        target.textInputLayoutState = Utils.findRequiredViewAsType(source, co.tallato.R.id.textInputLayoutState, "field 'textInputLayoutState'", TextInputLayout.class);
        target.editTextState = Utils.findRequiredViewAsType(source, co.tallato.R.id.editTextState, "field 'editTextState'", TextInputEditText.class);
        target.textInputLayoutEmail = Utils.findRequiredViewAsType(source, co.tallato.R.id.textInputLayoutEmail, "field 'textInputLayoutEmail'", TextInputLayout.class);
        target.editTextEmail = Utils.findRequiredViewAsType(source, co.tallato.R.id.editTextEmail, "field 'editTextEmail'", TextInputEditText.class);
        // Looked up as a plain View, without a type check, because the raw view is needed for the
        // listener and for buttonSaveView. The message names both the field and the method, so a
        // missing id reports that both bindings failed.
        view = Utils.findRequiredView(source, co.tallato.R.id.buttonSave, "field 'buttonSave' and method 'onSaveButtonClickListener'");
        // The type is checked here, separately, and throws if the view with this id is not a
        // Button.
        target.buttonSave = Utils.castView(view, co.tallato.R.id.buttonSave, "field 'buttonSave'", Button.class);
        buttonSaveView = view;
        // A debouncing listener ignores further clicks until the current click has been handled,
        // so a fast double tap does not start a second save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                // Calls through the constructor's final target parameter, not this.target, so the
                // listener still reaches the fragment after unbind nulls the field; that is why
                // unbind must remove the listener itself.
                target.onSaveButtonClickListener();
            }
        });
        // The same view objects as the individual fields above, looked up again by id, in the
        // order card, expiration, CVV, address, zip. editTextLabel and editTextState are in none
        // of the three lists.
        target.textInputEditTexts = Utils.listOf(
                Utils.<TextInputEditText>findRequiredViewAsType(source, co.tallato.R.id.editTextCard, "field 'textInputEditTexts'", TextInputEditText.class),
                Utils.<TextInputEditText>findRequiredViewAsType(source, co.tallato.R.id.editTextExpiration, "field 'textInputEditTexts'", TextInputEditText.class),
                Utils.<TextInputEditText>findRequiredViewAsType(source, co.tallato.R.id.editTextCVV, "field 'textInputEditTexts'", TextInputEditText.class),
                Utils.<TextInputEditText>findRequiredViewAsType(source, co.tallato.R.id.editTextAddress, "field 'textInputEditTexts'", TextInputEditText.class),
                Utils.<TextInputEditText>findRequiredViewAsType(source, co.tallato.R.id.editTextZipCode, "field 'textInputEditTexts'", TextInputEditText.class));
        // Holds only the first name, last name, city and email layouts; code that loops over this
        // list never touches the card, expiration, CVV, address, zip or state layouts.
        target.textInputLayouts = Utils.listOf(
                Utils.<TextInputLayout>findRequiredViewAsType(source, co.tallato.R.id.textInputLayoutFirstName, "field 'textInputLayouts'", TextInputLayout.class),
                Utils.<TextInputLayout>findRequiredViewAsType(source, co.tallato.R.id.textInputLayoutLastName, "field 'textInputLayouts'", TextInputLayout.class),
                Utils.<TextInputLayout>findRequiredViewAsType(source, co.tallato.R.id.textInputLayoutCity, "field 'textInputLayouts'", TextInputLayout.class),
                Utils.<TextInputLayout>findRequiredViewAsType(source, co.tallato.R.id.textInputLayoutEmail, "field 'textInputLayouts'", TextInputLayout.class));
        // Same four entries, in the same order, as textInputLayouts: index 0 is first name in
        // both, and index 3 is email. Code that pairs a layout with its edit text by index relies
        // on this order.
        target.textInputEditTexts2 = Utils.listOf(
                Utils.<TextInputEditText>findRequiredViewAsType(source, co.tallato.R.id.editTextFirstName, "field 'textInputEditTexts2'", TextInputEditText.class),
                Utils.<TextInputEditText>findRequiredViewAsType(source, co.tallato.R.id.editTextLastName, "field 'textInputEditTexts2'", TextInputEditText.class),
                Utils.<TextInputEditText>findRequiredViewAsType(source, co.tallato.R.id.editTextCity, "field 'textInputEditTexts2'", TextInputEditText.class),
                Utils.<TextInputEditText>findRequiredViewAsType(source, co.tallato.R.id.editTextEmail, "field 'textInputEditTexts2'", TextInputEditText.class));
    }

    /**
     * Releases every reference the constructor set on the fragment, so it no longer holds the
     * views after they are destroyed.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local variable so the field can be set to null first while the fields on
        // the fragment are still cleared below.
        PaymentCardFragment target = this.target;
        // A second call, or a call after a failed clear, throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyStateLayout = null;
        target.scrollView = null;
        target.imageViewCard = null;
        target.textInputLayoutCard = null;
        target.editTextCard = null;
        target.textInputLayoutExpiration = null;
        target.editTextExpiration = null;
        target.textInputLayoutCVV = null;
        target.editTextCVV = null;
        target.textInputLayoutAddress = null;
        target.editTextAddress = null;
        target.textInputLayoutZipPostal = null;
        target.editTextZipCode = null;
        target.editTextLabel = null;
        target.textInputLayoutFirstName = null;
        target.editTextFirstName = null;
        target.textInputLayoutLastName = null;
        target.editTextLastName = null;
        target.textInputLayoutCity = null;
        target.editTextCity = null;
        target.spinnerCountry = null;
        target.spinnerState = null;
        target.textInputLayoutState = null;
        target.editTextState = null;
        target.textInputLayoutEmail = null;
        target.editTextEmail = null;
        // The save button field and the three lists are cleared too. The lists held the same views
        // as the single fields, so leaving them set would keep those views alive.
        target.buttonSave = null;
        target.textInputEditTexts = null;
        target.textInputLayouts = null;
        target.textInputEditTexts2 = null;

        // Removing the listener drops the anonymous class, which still holds the fragment through
        // the captured target.
        buttonSaveView.setOnClickListener(null);
        buttonSaveView = null;
    }
}
