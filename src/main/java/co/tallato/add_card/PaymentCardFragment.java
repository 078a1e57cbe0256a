/*
 * Collects card number, expiry, CVV, postal code and street address, plus name, city, email,
 * country and state when confHelper requires them, and hands them to
 * AddPaymentCardPresenter.postCard. onViewCreated gives each field a TextValidator that is both
 * its input filter and its text watcher, and each field's check method shows or clears its
 * TextInputLayout error while typing and again when focus leaves. Debounced text streams re-run
 * isValid to tint and enable the Save button, and validate gathers the values once the form
 * passes. The presenter answers through the AddPaymentCardView callbacks, which leave the loading
 * view, log the outcome and either finish the activity with a result or show a dialog.
 */
package co.tallato.add_card;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.graphics.ColorUtils;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import co.tallato.AssetParser;
import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.add_card.helpers.PaymentCard;
import co.tallato.add_card.helpers.TextWatcherHelper;
import co.tallato.add_card.validators.CardCvvValidator;
import co.tallato.add_card.validators.CardExpirationValidator;
import co.tallato.add_card.validators.CardNumberValidator;
import co.tallato.add_card.validators.EmptyValidator;
import co.tallato.add_card.validators.TextValidator;
import co.tallato.add_card.validators.ZipCodeValidator;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvpFragment;
import co.tallato.helpers.AppConstants;
import co.tallato.helpers.ConfHelper;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.widget.RxTextView;

import icepick.State;

import io.card.payment.CardIOActivity;
import io.card.payment.CardType;
import io.card.payment.CreditCard;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class PaymentCardFragment extends BaseMvpFragment<AddPaymentCardView, AddPaymentCardPresenter> implements AddPaymentCardView {

    /**
     * Formatted number from a card scan, held until the next onResume writes it into editTextCard;
     * null or empty means nothing is pending.
     */
    private String cardNumber;

    /**
     * Code of the entry picked in spinnerState; validate sends it as the state only while
     * countryCode is "US".
     */
    @State String stateCodeOrName;
    /**
     * Code of the picked country, set by the spinnerCountry listener; it stays null until a
     * selection is reported, and onResume and validate both compare it null-first.
     */
    @State String countryCode;
    @BindView(R.id.editTextCard) TextInputEditText editTextCard;
    @BindView(R.id.editTextExpiration) TextInputEditText editTextExpiration;
    @BindView(R.id.editTextCVV) TextInputEditText editTextCVV;
    @BindView(R.id.editTextZipCode) TextInputEditText editTextZipCode;
    @BindView(R.id.editTextAddress) TextInputEditText editTextAddress;
    @BindView(R.id.editTextLabel) TextInputEditText editTextLabel;
    @BindView(R.id.editTextFirstName) TextInputEditText editTextFirstName;
    @BindView(R.id.editTextLastName) TextInputEditText editTextLastName;
    @BindView(R.id.editTextCity) TextInputEditText editTextCity;
    @BindView(R.id.editTextEmail) TextInputEditText editTextEmail;
    @BindView(R.id.editTextState) TextInputEditText editTextState;
    @BindView(R.id.buttonSave) Button buttonSave;
    @BindView(R.id.scrollView) ScrollView scrollView;
    @BindView(R.id.textInputLayoutFirstName) TextInputLayout textInputLayoutFirstName;
    @BindView(R.id.textInputLayoutLastName) TextInputLayout textInputLayoutLastName;
    @BindView(R.id.textInputLayoutCity) TextInputLayout textInputLayoutCity;
    @BindView(R.id.textInputLayoutEmail) TextInputLayout textInputLayoutEmail;
    @BindView(R.id.textInputLayoutState) TextInputLayout textInputLayoutState;
    /**
     * Card fields: changes to these five drive the 300 ms Save-button streams, and they take the
     * data text colour.
     */
    @BindViews({
            R.id.editTextCard,
            R.id.editTextExpiration,
            R.id.editTextCVV,
            R.id.editTextAddress,
            R.id.editTextZipCode
    }) List<TextInputEditText> textInputEditTexts;
    /**
     * Personal fields, debounced at 200 ms; their layouts are shown only when confHelper requires
     * the extra card fields.
     */
    @BindViews({
            R.id.editTextFirstName,
            R.id.editTextLastName,
            R.id.editTextCity,
            R.id.editTextEmail
    }) List<TextInputEditText> textInputEditTexts2;
    /**
     * Shown or hidden together by onResume; the free-text state layout is left to the country
     * listener.
     */
    @BindViews({
            R.id.textInputLayoutFirstName,
            R.id.textInputLayoutLastName,
            R.id.textInputLayoutCity,
            R.id.textInputLayoutEmail
    }) List<TextInputLayout> textInputLayouts;
    @BindView(R.id.spinnerStateUS) Spinner spinnerState;
    @BindView(R.id.spinnerCountry) Spinner spinnerCountry;
    @BindView(R.id.textInputLayoutExpiration) TextInputLayout textInputLayoutExpiration;
    @BindView(R.id.textInputLayoutCard) TextInputLayout textInputLayoutCard;
    @BindView(R.id.textInputLayoutCVV) TextInputLayout textInputLayoutCVV;
    @BindView(R.id.textInputLayoutZipPostal) TextInputLayout textInputLayoutZipPostal;
    @BindView(R.id.textInputLayoutAddress) TextInputLayout textInputLayoutAddress;
    @BindView(co.tallato.flamingo.R.id.emptyStateLayout) EmptyStateLayout emptyStateLayout;
    @BindView(co.tallato.flamingo.R.id.imageViewCard) ImageView imageViewCard;

    @Inject AnalyticsPlatformAdapter analyticsPlatformAdapter;
    @Inject ConfHelper confHelper;
    @Inject AssetParser assetParser;

    /**
     * Each validator is created by its init method and also serves as its field's filter and
     * watcher; the check methods and isValid read its state, so every init must run before text
     * changes arrive.
     */
    private TextValidator cardNumberValidator;
    private TextValidator cardExpirationValidator;
    private TextValidator cardCVVValidator;
    private TextValidator zipCodeValidator;
    private TextValidator addressValidator;
    private TextValidator firstNameValidator;
    private TextValidator lastNameValidator;
    private TextValidator cityValidator;
    private TextValidator emailValidator;
    /**
     * Stays null until a non-US country is selected; isValid never reads it.
     */
    private TextValidator stateValidator;

    /**
     * Holds the Save-button streams. clear, unlike unsubscribe, leaves this final instance able to
     * take new subscriptions when the retained fragment builds a new view.
     */
    private final CompositeSubscription cardValidationSubs = new CompositeSubscription();

    @NonNull
    @Override
    public AddPaymentCardPresenter createPresenter() {
        return new AddPaymentCardPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, its validators and any pending scan number across configuration
        // changes; only the view is rebuilt, so onViewCreated wires every field again.
        setRetainInstance(true);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the icon PaymentCard gives for no number before any text exists.
        setCardIcon(null);
        // The card watcher casts cardCVVValidator, which is created two calls later; this holds
        // because no text change fires until these calls have finished.
        initCardNumberValidator();
        initCardExpirationValidator();
        initCardCVVValidator();
        initZipPostalValidator();
        initAddressValidator();
        initFirstNameValidator();
        initLastNameValidator();
        initCityValidator();
        initEmailValidator();
        // Loads the country and state lists and sets the spinner listeners; the free-text state
        // validator is added later, by the country listener.
        initCountryAndStateValidators();
        initKeyListener();
        // Runs last, since its streams call isValid, which reads every validator set above.
        initSaveButtonEnablerListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A scan stored by onActivityResult is applied here, once the view exists, and cleared so
        // later resumes don't overwrite what the user typed. Setting the text runs the card
        // watchers, so the icon and the CVV length update too.
        if (!TextUtils.isEmpty(cardNumber)) {
            editTextCard.setText(cardNumber);
            cardNumber = null;
        }
        // The US state spinner shows only when the extra fields are required and the country is
        // "US"; for other countries its visibility is left as the country listener set it.
        if (confHelper.isAdditionalCCFieldsRequired()) {
            for (int i = 0; i < textInputLayouts.size(); i++) {
                textInputLayouts.get(i).setVisibility(View.VISIBLE);
            }
            spinnerCountry.setVisibility(View.VISIBLE);
            if (countryCode != null && countryCode.equals("US")) {
                spinnerState.setVisibility(View.VISIBLE);
            }
        } else {
            for (int i = 0; i < textInputLayouts.size(); i++) {
                textInputLayouts.get(i).setVisibility(View.GONE);
            }
            spinnerCountry.setVisibility(View.GONE);
            spinnerState.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    protected void onOffline() {

    }

    @Override
    protected void onOnline() {

    }

    @Override
    protected void setAccentThemeColors() {
        buttonSave.setTextColor(confHelper.getAccentThemePrimaryTextColor());
    }

    @Override
    protected void setBackgroundThemeColors() {
        scrollView.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor());
    }

    @Override
    protected void setDataThemeColors() {
        // The label and state fields are in neither list, so they keep their layout colour.
        for (int i = 0; i < textInputEditTexts.size(); i++) {
            textInputEditTexts.get(i).setTextColor(confHelper.getDataThemePrimaryTextColor());
        }
        for (int i = 0; i < textInputEditTexts2.size(); i++) {
            textInputEditTexts2.get(i).setTextColor(confHelper.getDataThemePrimaryTextColor());
        }
    }

    @Override
    public void showPaymentMethodsActivity() {
        // Success path: logs a completed add, announces it for accessibility when a view exists,
        // and returns a result to the calling activity.
        analyticsPlatformAdapter.addCardCompleted(true);
        if (getView() != null) {
            getView().announceForAccessibility(getString(R.string.payment_successfully_added_a_new_card));
        }
        Intent intent = new Intent();
        // Copies the shopping_cart_intent flag from the launching intent into the result,
        // defaulting to false when it was absent.
        intent.putExtra("shopping_cart_intent", getActivity().getIntent().getBooleanExtra("shopping_cart_intent", false));
        getActivity().setResult(AppConstants.ADD_CARD_SUCCESS_CODE, intent);
        getActivity().finish();
    }

    @Override
    public void showDeviceLostOrStolenError() {
        // Each failure callback leaves the loading view started by validate and logs a failed add;
        // this one shows nothing more.
        emptyStateLayout.showContent();
        analyticsPlatformAdapter.addCardCompleted(false);
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    public void showDeviceTimeError() {
        emptyStateLayout.showContent();
        analyticsPlatformAdapter.addCardCompleted(false);
    }

    @Override
    public void showDefaultError(String error) {
        // Same as the other failures, then shows the message in the base class's default error
        // dialog.
        emptyStateLayout.showContent();
        analyticsPlatformAdapter.addCardCompleted(false);
        showDefaultErrorDialog(error);
    }

    @Override
    public void showAddCardErrorDialog() {
        // Leaves the loading view, logs a failed add, and shows the billing-info error dialog
        // tinted with the data accent colour.
        emptyStateLayout.showContent();
        analyticsPlatformAdapter.addCardCompleted(false);
        new MaterialDialog.Builder(getContext())
                .title(R.string.payment_popup_billing_info_error)
                .content(R.string.payment_popup_billing_info_error_message)
                .positiveText(R.string.ok)
                .positiveColor(confHelper.getDataThemeAccentColor())
                .show();
    }

    @Override
    public void showNetworkConnectionErrorDialog() {
        // Unlike the other failures it neither leaves the loading view nor logs; validate calls it
        // when offline, before any loading view is shown.
        new MaterialDialog.Builder(getContext())
                .title(R.string.payment_popup_something_happened)
                .content(R.string.network_connectivity_error_message)
                .positiveText(R.string.ok)
                .positiveColor(confHelper.getDataThemeAccentColor())
                .onPositive((dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the instance retained, onDestroy runs only when the fragment is finally removed, so
        // presenter work carries on through rotation and stops here.
        presenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the text streams tied to the old view, since the retained fragment outlives its
        // views.
        cardValidationSubs.clear();
    }

    @Override
    public void showSessionExpiredError(String error) {
        emptyStateLayout.showContent();
        analyticsPlatformAdapter.addCardCompleted(false);
        // The dialog can't be cancelled by back or an outside touch; OK dismisses it and finishes
        // the activity, with a null check because the fragment may have detached while the dialog
        // was up.
        new MaterialDialog.Builder(getContext())
                .title(R.string.popup_error)
                .content(error)
                .cancelable(false)
                .positiveText(R.string.ok)
                .positiveColor(confHelper.getDataThemeAccentColor())
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                })
                .show();
    }

    @Override
    public void showAppUpdateDialog() {
        emptyStateLayout.showContent();
        analyticsPlatformAdapter.addCardCompleted(false);
        // Leaves the loading view and logs a failed add before the base class shows its update
        // dialog.
        super.showAppUpdateDialog();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the scan action defined in menu_add_payment_card.
        getActivity().getMenuInflater().inflate(R.menu.menu_add_payment_card, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.scan) {
            // Starts card scanning; the result returns through onActivityResult with
            // MY_SCAN_REQUEST_CODE. The super result is returned even for the scan item.
            Intent scanIntent = new Intent(getContext(), CardIOActivity.class);
            startActivityForResult(scanIntent, AppConstants.MY_SCAN_REQUEST_CODE);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a scan request whose data carries the scan-result extra is used, and resultCode is
        // not checked. The number is stored for onResume to show, while the icon updates at once.
        if (requestCode == AppConstants.MY_SCAN_REQUEST_CODE && data != null && data.hasExtra("io.card.payment.scanResult")) {
            CreditCard scanResult = data.getParcelableExtra("io.card.payment.scanResult");
            cardNumber = scanResult.getFormattedCardNumber();
            setCardIcon(scanResult.getFormattedCardNumber());
        }
    }

    private void setCardIcon(String cardNumber) {
        // PaymentCard picks the type image from the number; Glide loads it into imageViewCard with
        // a cross-fade and the memory cache left in use.
        PaymentCard paymentCard = PaymentCard.fromPaymentCardNumber(cardNumber);
        Glide.with(getActivity())
                .load(paymentCard.getTypeImage())
                .crossFade()
                .skipMemoryCache(false)
                .into(imageViewCard);
    }

    private void initCardNumberValidator() {
        cardNumberValidator = new CardNumberValidator();
        editTextCard.addTextChangedListener(cardNumberValidator);
        // Added after the validator, and TextView calls watchers in the order they were added, so
        // the validator has already seen the new text when this runs.
        editTextCard.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                setCardIcon(editable.toString());
                // The identity check limits this to the field's current buffer. It runs the check
                // as still-typing, so a partial number adds no error, then sets the CVV length.
                if (editable == editTextCard.getText()) {
                    initCardNumberValidationListener(false);
                    if (cardNumberValidator.getTextValue() != null) {
                        // The CVV length follows the card type found from the validator's value;
                        // the cast holds because initCardCVVValidator stores a CardCvvValidator.
                        CardType cardType = CardType.fromCardNumber(cardNumberValidator.getTextValue());
                        ((CardCvvValidator) cardCVVValidator).requiredLength = cardType.cvvLength();
                    }
                }
            }
        });
        // Leaving the field runs the check with isFocusLost true, so an incomplete number is
        // flagged as well.
        editTextCard.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                initCardNumberValidationListener(true);
            }
        });
        // Filters run in array order, so DigitsKeyListener removes non-digits before the
        // validator's own filter sees the input.
        editTextCard.setFilters(new InputFilter[]{new DigitsKeyListener(), cardNumberValidator});
    }

    /**
     * Every check method follows this rule: with full-length text, show or clear the error by
     * isTextValid; with short text, show the error only on focus loss and otherwise leave any
     * current error as it is. Example: a partial number while typing changes nothing, and the same
     * text on focus loss shows the invalid message.
     */
    private void initCardNumberValidationListener(final boolean isFocusLost) {
        if (cardNumberValidator.hasFullLengthText()) {
            if (cardNumberValidator.isTextValid()) {
                textInputLayoutCard.setError(null);
                textInputLayoutCard.setErrorEnabled(false);
                if (!isFocusLost) {
                    // A complete, valid number typed in moves on with the IME Next action; this is
                    // skipped on focus loss, where focus has already moved.
                    editTextCard.onEditorAction(EditorInfo.IME_ACTION_NEXT);
                }
            } else {
                textInputLayoutCard.setErrorEnabled(true);
                textInputLayoutCard.setError(getString(R.string.add_card_card_number_is_invalid));
            }
        } else if (isFocusLost) {
            textInputLayoutCard.setErrorEnabled(true);
            textInputLayoutCard.setError(getString(R.string.add_card_card_number_is_invalid));
        }
    }

    private void initCardExpirationValidator() {
        cardExpirationValidator = new CardExpirationValidator();
        editTextExpiration.addTextChangedListener(cardExpirationValidator);
        // Same watcher and focus pair as the card field, without the icon or CVV work; the null
        // check guards against editTextExpiration being null when the callback fires.
        editTextExpiration.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (editTextExpiration != null && editable == editTextExpiration.getText()) {
                    initExpirationValidationListener(false);
                }
            }
        });
        editTextExpiration.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                initExpirationValidationListener(true);
            }
        });
        editTextExpiration.setFilters(new InputFilter[]{new DigitsKeyListener(), cardExpirationValidator});
    }

    /**
     * Same rule as initCardNumberValidationListener, without moving focus on success.
     */
    private void initExpirationValidationListener(final boolean isFocusLost) {
        if (cardExpirationValidator.hasFullLengthText()) {
            if (cardExpirationValidator.isTextValid()) {
                textInputLayoutExpiration.setError(null);
                textInputLayoutExpiration.setErrorEnabled(false);
            } else {
                textInputLayoutExpiration.setErrorEnabled(true);
                textInputLayoutExpiration.setError(getString(R.string.payment_card_expiration_is_invalid));
            }
        } else if (isFocusLost) {
            textInputLayoutExpiration.setErrorEnabled(true);
            textInputLayoutExpiration.setError(getString(R.string.payment_card_expiration_is_invalid));
        }
    }

    private void initCardCVVValidator() {
        // Starts with 4 as the required length until a card number sets requiredLength from its
        // card type.
        cardCVVValidator = new CardCvvValidator(4);
        editTextCVV.addTextChangedListener(cardCVVValidator);
        editTextCVV.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (editTextCVV != null && editable == editTextCVV.getText()) {
                    initCVVValidationListener(false);
                }
            }
        });
        editTextCVV.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                initCVVValidationListener(true);
            }
        });
        // Digits only, then the CVV validator's own filter.
        editTextCVV.setFilters(new InputFilter[]{new DigitsKeyListener(), cardCVVValidator});
    }

    private void initCVVValidationListener(final boolean isFocusLost) {
        if (cardCVVValidator.hasFullLengthText()) {
            if (cardCVVValidator.isTextValid()) {
                textInputLayoutCVV.setError(null);
                textInputLayoutCVV.setErrorEnabled(false);
            } else {
                textInputLayoutCVV.setErrorEnabled(true);
                textInputLayoutCVV.setError(getString(R.string.payment_card_cvv_is_invalid));
            }
        } else if (isFocusLost) {
            textInputLayoutCVV.setErrorEnabled(true);
            textInputLayoutCVV.setError(getString(R.string.payment_card_cvv_is_invalid));
        }
    }

    private void initZipPostalValidator() {
        // Both length limits come from AppConstants; the LengthFilter placed after the validator
        // also caps typed input at the maximum.
        zipCodeValidator = new ZipCodeValidator(AppConstants.MAX_CARD_ZIP_POSTAL_CODE_LENGTH, AppConstants.MINIMUM_CARD_ZIP_POSTAL_CODE_LENGTH);
        editTextZipCode.setFilters(new InputFilter[]{zipCodeValidator, new InputFilter.LengthFilter(AppConstants.MAX_CARD_ZIP_POSTAL_CODE_LENGTH)});
        editTextZipCode.addTextChangedListener(zipCodeValidator);
        editTextZipCode.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (editTextZipCode != null && editable == editTextZipCode.getText()) {
                    initZipPostalListener(false);
                }
            }
        });
        editTextZipCode.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                initZipPostalListener(true);
            }
        });
    }

    /**
     * Same rule as the card check: short text gets an error only once focus leaves.
     */
    private void initZipPostalListener(final boolean isFocusLost) {
        if (zipCodeValidator.hasFullLengthText()) {
            if (zipCodeValidator.isTextValid()) {
                textInputLayoutZipPostal.setError(null);
                textInputLayoutZipPostal.setErrorEnabled(false);
            } else {
                textInputLayoutZipPostal.setErrorEnabled(true);
                textInputLayoutZipPostal.setError(getString(R.string.add_card_zip_or_postal_code_is_invalid));
            }
        } else if (isFocusLost) {
            textInputLayoutZipPostal.setErrorEnabled(true);
            textInputLayoutZipPostal.setError(getString(R.string.add_card_zip_or_postal_code_is_invalid));
        }
    }

    private void initAddressValidator() {
        // Address, names, city, email and state all use EmptyValidator; the address alone also
        // gets a LengthFilter of MAX_CARD_ADDRESS_LENGTH.
        addressValidator = new EmptyValidator();
        editTextAddress.setFilters(new InputFilter[]{addressValidator, new InputFilter.LengthFilter(AppConstants.MAX_CARD_ADDRESS_LENGTH)});
        editTextAddress.addTextChangedListener(addressValidator);
        editTextAddress.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (editTextAddress != null && editable == editTextAddress.getText()) {
                    initAddressListener(false);
                }
            }
        });
        editTextAddress.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                initAddressListener(true);
            }
        });
    }

    private void initAddressListener(final boolean isFocusLost) {
        if (addressValidator.hasFullLengthText()) {
            if (addressValidator.isTextValid()) {
                textInputLayoutAddress.setError(null);
                textInputLayoutAddress.setErrorEnabled(false);
            } else {
                textInputLayoutAddress.setErrorEnabled(true);
                textInputLayoutAddress.setError(getString(R.string.add_card_billing_street_address_is_invalid));
            }
        } else if (isFocusLost) {
            textInputLayoutAddress.setErrorEnabled(true);
            textInputLayoutAddress.setError(getString(R.string.add_card_billing_street_address_is_invalid));
        }
    }

    private void initFirstNameValidator() {
        firstNameValidator = new EmptyValidator();
        // Unlike the address field there is no length cap; the validator is the only filter.
        editTextFirstName.setFilters(new InputFilter[]{firstNameValidator});
        editTextFirstName.addTextChangedListener(firstNameValidator);
        editTextFirstName.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (editTextFirstName != null && editable == editTextFirstName.getText()) {
                    initFirstNameListener(false);
                }
            }
        });
        editTextFirstName.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                initFirstNameListener(true);
            }
        });
    }

    /**
     * Same rule as the other checks, with the first-name message.
     */
    private void initFirstNameListener(final boolean isFocusLost) {
        if (firstNameValidator.hasFullLengthText()) {
            if (firstNameValidator.isTextValid()) {
                textInputLayoutFirstName.setError(null);
                textInputLayoutFirstName.setErrorEnabled(false);
            } else {
                textInputLayoutFirstName.setErrorEnabled(true);
                textInputLayoutFirstName.setError(getString(R.string.payment_first_name_is_invalid));
            }
        } else if (isFocusLost) {
            textInputLayoutFirstName.setErrorEnabled(true);
            textInputLayoutFirstName.setError(getString(R.string.payment_first_name_is_invalid));
        }
    }

    private void initLastNameValidator() {
        lastNameValidator = new EmptyValidator();
        editTextLastName.setFilters(new InputFilter[]{lastNameValidator});
        editTextLastName.addTextChangedListener(lastNameValidator);
        editTextLastName.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (editTextLastName != null && editable == editTextLastName.getText()) {
                    initLastNameListener(false);
                }
            }
        });
        editTextLastName.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                initLastNameListener(true);
            }
        });
    }

    /**
     * Same rule as the other checks, with the last-name message.
     */
    private void initLastNameListener(final boolean isFocusLost) {
        if (lastNameValidator.hasFullLengthText()) {
            if (lastNameValidator.isTextValid()) {
                textInputLayoutLastName.setError(null);
                textInputLayoutLastName.setErrorEnabled(false);
            } else {
                textInputLayoutLastName.setErrorEnabled(true);
                textInputLayoutLastName.setError(getString(R.string.payment_last_name_is_invalid));
            }
        } else if (isFocusLost) {
            textInputLayoutLastName.setErrorEnabled(true);
            textInputLayoutLastName.setError(getString(R.string.payment_last_name_is_invalid));
        }
    }

    private void initCityValidator() {
        cityValidator = new EmptyValidator();
        editTextCity.setFilters(new InputFilter[]{cityValidator});
        editTextCity.addTextChangedListener(cityValidator);
        editTextCity.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (editTextCity != null && editable == editTextCity.getText()) {
                    initCityListener(false);
                }
            }
        });
        editTextCity.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                initCityListener(true);
            }
        });
    }

    /**
     * Same rule as the other checks, with the city message.
     */
    private void initCityListener(final boolean isFocusLost) {
        if (cityValidator.hasFullLengthText()) {
            if (cityValidator.isTextValid()) {
                textInputLayoutCity.setError(null);
                textInputLayoutCity.setErrorEnabled(false);
            } else {
                textInputLayoutCity.setErrorEnabled(true);
                textInputLayoutCity.setError(getString(R.string.payment_city_is_invalid));
            }
        } else if (isFocusLost) {
            textInputLayoutCity.setErrorEnabled(true);
            textInputLayoutCity.setError(getString(R.string.payment_city_is_invalid));
        }
    }

    private void initEmailValidator() {
        emailValidator = new EmptyValidator();
        editTextEmail.setFilters(new InputFilter[]{emailValidator});
        editTextEmail.addTextChangedListener(emailValidator);
        editTextEmail.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (editTextEmail != null && editable == editTextEmail.getText()) {
                    initEmailListener(false);
                }
            }
        });
        editTextEmail.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                initEmailListener(true);
            }
        });
    }

    /**
     * Same rule as the other checks, with the email message.
     */
    private void initEmailListener(final boolean isFocusLost) {
        if (emailValidator.hasFullLengthText()) {
            if (emailValidator.isTextValid()) {
                textInputLayoutEmail.setError(null);
                textInputLayoutEmail.setErrorEnabled(false);
            } else {
                textInputLayoutEmail.setErrorEnabled(true);
                textInputLayoutEmail.setError(getString(R.string.payment_email_is_invalid));
            }
        } else if (isFocusLost) {
            textInputLayoutEmail.setErrorEnabled(true);
            textInputLayoutEmail.setError(getString(R.string.payment_email_is_invalid));
        }
    }

    private void initCountryAndStateValidators() {

        // Names are copied in list order, so a spinner position indexes the same entry in
        // countries.
        List<Items> countries = assetParser.loadCountries();
        List<String> countryNames = new ArrayList<>(countries.size());
        countryNames.clear();
        for (Items country : countries) {
            countryNames.add(country.getName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.formly_spinner_item, countryNames);
        adapter.setDropDownViewResource(R.layout.formly_simple_spinner_dropdown_item);
        spinnerCountry.setAdapter(adapter);

        // The listener captures countries to map a position to its code; a Spinner also reports
        // its first selection after the adapter is set, which is when countryCode first gets a
        // value.
        spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                countryCode = countries.get(position).getCode();
                // For a non-US country the free-text state layout replaces the spinner, and
                // initStatValidator runs on every such selection, replacing stateValidator and
                // registering another watcher pair on editTextState.
                if (!countryCode.equals("US")) {
                    spinnerState.setVisibility(View.GONE);
                    textInputLayoutState.setVisibility(View.VISIBLE);
                    initStatValidator();
                } else {
                    // For the US the state comes from spinnerState, so the free-text layout is
                    // hidden.
                    spinnerState.setVisibility(View.VISIBLE);
                    textInputLayoutState.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Same name-list pattern for states; a position again indexes the states list.
        List<Items> states = assetParser.loadStates();
        List<String> stateNames = new ArrayList<>(states.size());
        stateNames.clear();
        for (Items state : states) {
            stateNames.add(state.getName());
        }
        ArrayAdapter<String> stateAdapter = new ArrayAdapter<String>(getContext(), R.layout.formly_spinner_item, stateNames);
        stateAdapter.setDropDownViewResource(R.layout.formly_simple_spinner_dropdown_item);
        spinnerState.setAdapter(stateAdapter);

        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the code, not the shown name; validate uses it only when the country is
                // "US".
                stateCodeOrName = states.get(position).getCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Called from the country listener rather than onViewCreated, so stateValidator exists only
     * after a non-US selection.
     */
    private void initStatValidator() {
        stateValidator = new EmptyValidator();
        editTextState.setFilters(new InputFilter[]{stateValidator});
        editTextState.addTextChangedListener(stateValidator);
        editTextState.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (editTextState != null && editable == editTextState.getText()) {
                    initStateListener(false);
                }
            }
        });
        editTextState.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                initStateListener(true);
            }
        });
    }

    /**
     * Same rule as the other checks, with the state message.
     */
    private void initStateListener(final boolean isFocusLost) {
        if (stateValidator.hasFullLengthText()) {
            if (stateValidator.isTextValid()) {
                textInputLayoutState.setError(null);
                textInputLayoutState.setErrorEnabled(false);
            } else {
                textInputLayoutState.setErrorEnabled(true);
                textInputLayoutState.setError(getString(R.string.payment_state_providence_is_invalid));
            }
        } else if (isFocusLost) {
            textInputLayoutState.setErrorEnabled(true);
            textInputLayoutState.setError(getString(R.string.payment_state_providence_is_invalid));
        }
    }

    private void initKeyListener() {
        // IME Done on the label field submits the same way as Save; returning false leaves the
        // event unconsumed, so the platform's default action for the key still runs.
        editTextLabel.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_DONE:
                    validate();
                    break;
            }
            return false;
        });
    }

    /**
     * Clearing first drops any streams left from an earlier view. Each stream waits for a pause in
     * typing, then recomputes isValid and sets the button.
     */
    private void initSaveButtonEnablerListener() {
        cardValidationSubs.clear();
        for (TextInputEditText editText : textInputEditTexts) {
            // debounce emits on RxJava's computation scheduler, so observeOn moves back to the
            // main thread before the button is touched. Changes to the label or state fields don't
            // trigger a recheck.
            Subscription sub = RxTextView.afterTextChangeEvents(editText)
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(event -> setSaveButtonEnabled(isValid()));
            cardValidationSubs.add(sub);
        }
        for (TextInputEditText editText : textInputEditTexts2) {
            // Personal fields wait 200 ms, shorter than the 300 ms used for the card fields.
            Subscription sub = RxTextView.afterTextChangeEvents(editText)
                    .debounce(200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(event -> setSaveButtonEnabled(isValid()));
            cardValidationSubs.add(sub);
        }
    }

    /**
     * Disabled: the accent background colour with alpha 26 out of 255, about 10% opacity; enabled:
     * the full accent colour. The tint is set alongside setEnabled so look and state match.
     */
    private void setSaveButtonEnabled(boolean enabled) {
        if (!enabled) {
            int disableColor = ColorUtils.setAlphaComponent(confHelper.getAccentThemeBacgroundColor(), 26);
            buttonSave.setBackgroundTintList(ColorStateList.valueOf(disableColor));
        } else {
            buttonSave.setBackgroundTintList(ColorStateList.valueOf(confHelper.getAccentThemeBacgroundColor()));
        }
        buttonSave.setEnabled(enabled);
    }

    /**
     * The card group is always required; first name, last name, email and city count only when
     * confHelper requires the extra fields. Example: with extra fields off, five valid card
     * validators and an empty email still give true.
     */
    private boolean isValid() {
        boolean isCardExpirationValid = cardNumberValidator.isValid()
                && cardExpirationValidator.isValid()
                && cardCVVValidator.isValid()
                && zipCodeValidator.isValid()
                && addressValidator.isValid();
        boolean areFieldsValid = firstNameValidator.isValid()
                && lastNameValidator.isValid()
                && emailValidator.isValid()
                && cityValidator.isValid();
        if (confHelper.isAdditionalCCFieldsRequired()) {
            return isCardExpirationValid && areFieldsValid;
        } else {
            return isCardExpirationValid;
        }
    }

    @OnClick(R.id.buttonSave)
    public void onSaveButtonClickListener() {
        validate();
    }

    private void validate() {
        // When offline, the network dialog is shown without running any check.
        if (isOnline()) {
            if (isValid()) {
                // Whitespace is removed, so "1234 5678" becomes "12345678".
                String cardNumber = editTextCard.getText().toString().replaceAll("\\s+", "");
                // Expiry is read by position: characters 0 and 1 are the month and index 2 is
                // skipped, so "MM/YY" gives month "MM" and year "20YY"; this relies on the
                // expiration validator having passed the text.
                String expirationMonth = editTextExpiration.getText().toString().substring(0, 2);
                String expirationYear = "20" + editTextExpiration.getText().toString().substring(3);
                String cvv = editTextCVV.getText().toString();
                String zipCode = editTextZipCode.getText().toString();
                String address = editTextAddress.getText().toString().trim();
                String label = editTextLabel.getText().toString().trim();
                String firstName = editTextFirstName.getText().toString().trim();
                String lastName = editTextLastName.getText().toString().trim();
                String city = editTextCity.getText().toString().trim();
                String email = editTextEmail.getText().toString().trim();
                // For the US the spinner's code is sent; for any other or a null country, the
                // trimmed free-text state.
                String state = countryCode != null && countryCode.equals("US") ? stateCodeOrName : editTextState.getText().toString().trim();
                hideKeyboard();
                // The loading view stays until a view callback calls showContent or the activity
                // finishes.
                emptyStateLayout.showLoading(R.drawable.payment_card_material, R.string.payment_method_saving);
                // countryCode is passed as it stands and can be null if no country was ever
                // reported.
                presenter.postCard(cardNumber, expirationMonth, expirationYear, cvv, zipCode, address, label, firstName, lastName, city, countryCode, state, email);
            } else {
                // On an invalid form, runs every check as if focus had left, so every empty or
                // partial field shows its error. State is not included here.
                initCardNumberValidationListener(true);
                initExpirationValidationListener(true);
                initCVVValidationListener(true);
                initZipPostalListener(true);
                initFirstNameListener(true);
                initLastNameListener(true);
                initAddressListener(true);
                initCityListener(true);
                initEmailListener(true);
            }
        } else {
            showNetworkConnectionErrorDialog();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_payment_card;
    }


}
