/*
 * Lets the user set up or change an automatic top-up for either a fare medium or a wallet: choose
 * a top-up amount and a balance threshold, pick a card and, when the card asks for it, enter its
 * CVV. The fare medium id and wallet come from the fragment arguments, and the organization id
 * comes from the host activity's intent. These values drive presenter calls that load saved
 * payment cards and any existing autoload, and the presenter answers through the Autoload.View
 * callbacks. For a wallet, the amount and threshold choices arrive later as a Data event on the
 * event bus and rebuild both radio groups. validateSaveAutoloadButton re-runs after every input
 * change so the save button is enabled only when a card, a full CVV where needed, an amount and a
 * threshold are all present, and the save handler then sends either a fare medium request or a
 * wallet create or update.
 */
package co.tallato.autoload;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.add_card.AddPaymentCardActivity;
import co.tallato.add_card.helpers.PaymentCard;
import co.tallato.add_card.helpers.TextWatcherHelper;
import co.tallato.add_card.validators.CardCvvValidator;
import co.tallato.base.BaseMvpFragment;
import co.tallato.domain.interactor.autoload.PostAutoloadRequestValues;
import co.tallato.domain.model.common.Data;
import co.tallato.domain.model.payments.CreateWalletAutoload;
import co.tallato.helpers.AppConstants;
import co.tallato.helpers.DigitsInputFilter;
import co.tallato.helpers.RxEventBus;
import co.tallato.payment_methods.PaymentMethodsActivity;
import co.tallato.sdk.Helpers.PaymentMethod;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.model.payment_methods.Wallet;
import co.tallato.sdk.model.payment_methods.WalletAutoLoadConfig;
import co.tallato.sdk.model.payment_methods.WalletAutoLoadThresholdConfig;
import co.tallato.sdk.post_body.Payment;
import co.tallato.widgets.BmRadioButton;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

/**
 * Acts as the Autoload.View for its presenter. Values held in view tags carry state between
 * handlers: the payment button's tag holds one of the state constants, the radio buttons' tags
 * hold amounts in cents, and the two "other" text views' tags hold the accepted custom amount in
 * cents.
 */
public class AutoloadFragment extends BaseMvpFragment<Autoload.View, Autoload.Presenter> implements Autoload.View {

    /**
     * Read from the arguments newInstance writes, so each instance, also a restored one, keeps its
     * own fare medium and wallet.
     */
    private String fareMediumId;
    /**
     * Payment panel states, stored in buttonPaymentOption's tag by setPaymentState and read back
     * when the button is clicked.
     */
    private static final int LOADING = 0;
    private static final int ADD = 1;
    private static final int CHANGE = 2;
    private static final int RETRY = 3;

    @BindView(R.id.buttonPaymentOption)
    Button buttonPaymentOption;
    @BindView(R.id.textViewCardNumber)
    TextView textViewCardNumber;
    @BindView(R.id.textViewExpiration)
    TextView textViewExpiration;
    @BindView(R.id.textViewLabel)
    TextView textViewLabel;
    @BindView(R.id.editTextCVV)
    EditText editTextCVV;
    @BindView(R.id.constraintLayoutAutoloadOptionsAmount)
    ConstraintLayout constraintLayoutAutoloadOptionsAmount;
    @BindView(R.id.constraintLayoutAutoloadAmountOther)
    ConstraintLayout constraintLayoutAutoloadAmountOther;
    @BindView(R.id.editTextOtherAmount)
    EditText editTextOtherAmount;
    @BindView(R.id.textViewOtherAmount)
    TextView textViewOtherAmount;
    @BindView(R.id.textViewErrorAmount)
    TextView textViewErrorAmount;
    @BindView(R.id.buttonSaveAutoload)
    Button buttonSaveAutoload;
    @BindView(R.id.constraintLayoutAutoloadOptionsBalance)
    ConstraintLayout constraintLayoutAutoloadOptionsBalance;
    @BindView(R.id.constraintLayoutAutoloadOtherBalance)
    ConstraintLayout constraintLayoutAutoloadOtherBalance;
    @BindView(R.id.editTextOtherBalance)
    EditText editTextOtherBalance;
    @BindView(R.id.textViewOtherBalance)
    TextView textViewOtherBalance;
    @BindView(R.id.textViewErrorBalance)
    TextView textViewErrorBalance;
    @BindView(R.id.buttonDoneBalance)
    Button buttonDoneBalance;
    @BindView(R.id.buttonDoneAmount)
    Button buttonDoneAmount;
    @BindView(R.id.radioGroupAmount)
    RadioGroup radioGroupAmount;
    @BindView(R.id.radioGroupBalance)
    RadioGroup radioGroupBalance;
    @BindView(R.id.buttonDeleteAutoload)
    Button buttonDeleteAutoload;
    @BindView(R.id.constraintLayoutPaymentCard)
    ConstraintLayout constraintLayoutPaymentCard;
    @BindView(R.id.constraintLayoutPaymentState)
    ConstraintLayout constraintLayoutPaymentState;
    @BindView(R.id.textViewPaymentState)
    TextView textViewPaymentState;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.imageViewError)
    ImageView imageViewError;
    @BindView(R.id.emptyStateLayout)
    EmptyStateLayout emptyStateLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.imageViewCard)
    ImageView imageViewCard;

    @Inject
    Autoload.Presenter presenter;
    @Inject
    RxEventBus eventBus;

    /**
     * Taken from the host activity's intent rather than the arguments, and passed to every
     * payments load.
     */
    private String organizationUUID;
    /**
     * Cards the save path uses; only the first entry is ever read, and it is cast to Card by
     * validateSaveAutoloadButton and checked as a Card before saving.
     */
    private List<PaymentMethod> selectedPaymentMethods = new ArrayList<>();
    private Wallet wallet;
    /**
     * Both configs stay null until the first Data event reaches ApplyAutoloadConfig; the wallet
     * branches of the Done handlers read their min and max values.
     */
    private WalletAutoLoadConfig walletAutoLoadConfig;
    private WalletAutoLoadThresholdConfig walletAutoLoadThresholdConfig;
    /**
     * True while an autoload already exists. The wallet save uses it to choose between update and
     * create, and the fare medium save passes it on to the presenter.
     */
    private boolean isAutoloadAvailable = false;

    /**
     * Holds the event bus subscription so it can be dropped when the view goes away.
     */
    private final CompositeSubscription subs = new CompositeSubscription();

    /**
     * The argument keys written here are the same keys onViewCreated reads back, so the two must
     * change together.
     */
    public static AutoloadFragment newInstance(String fareMediumId, Wallet wallet) {
        Bundle args = new Bundle();
        args.putString("fare_media_id", fareMediumId);
        args.putParcelable("wallet", wallet);
        AutoloadFragment fragment = new AutoloadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInject() {
        // Fills presenter and eventBus; createPresenter returns the injected field, so injection
        // has to happen before the presenter is requested.
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public Autoload.Presenter createPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_autoload;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Start-up order matters: the ids must be read before the loads, and loadPayments puts the
        // payment panel into its loading state before the presenter replies.
        organizationUUID = getActivity().getIntent().getStringExtra("organization_UUID");
        fareMediumId = getArguments().getString("fare_media_id");
        wallet = getArguments().getParcelable("wallet");

        // A fare medium id and a wallet can both be present, and in that case both autoload
        // lookups run.
        if (fareMediumId != null) {
            presenter.loadAutoload(fareMediumId);
        }
        if(wallet !=null){
            presenter.getAutoloadForWallet(wallet.getUuid());
        }

        loadPayments();
        // Fixed fare medium limits are written first; for a wallet, ApplyAutoloadConfig overwrites
        // them once the configuration arrives.
        setUpHintAndValidationTexts();
        initListeners();

        swipeRefreshLayout.setColorSchemeColors(confHelper.getAccentThemeBacgroundColor(),
                confHelper.getHeaderThemeAccentColor(), confHelper.getBackgroundThemeBackgroundColor(), confHelper.getDataThemeAccentColor());

        // Pull-to-refresh reloads only the payment methods. When offline it stops the spinner at
        // once, because no presenter reply will come to clear it.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (isOnline()) {
                loadPayments();
            } else {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // wallet was set in onViewCreated, which runs before this callback, so only wallet screens
        // listen for configuration events.
        if(wallet!=null){
            subs.add(eventBus.observeEvents(Data.class)
                    .subscribe(data -> ApplyAutoloadConfig(data)));
        }
    }

    /**
     * Rebuilds the amount and threshold choices from a Data event. Every value becomes a radio
     * button whose tag holds that value, and the wallet save path later reads it back with
     * findViewById(...).getTag(). The hints, error texts and input filters are then sized to the
     * configured min and max.
     */
    private void ApplyAutoloadConfig(Data data) {

        // Both configs are kept in fields because the Done handlers check custom entries against
        // their bounds later.
        walletAutoLoadConfig = data.getWalletAutoLoadConfig();
        walletAutoLoadThresholdConfig = data.getWalletAutoLoadThresholdConfig();

        // Clearing first keeps a repeated event from adding a second set of buttons.
        radioGroupAmount.removeAllViews();
        radioGroupBalance.removeAllViews();

        for (Integer AutoLoadValue : walletAutoLoadConfig.getAutoloadValues()) {
            BmRadioButton button = new BmRadioButton(radioGroupAmount.getContext());
            button.setText(confHelper.getConfigurationPurchaseOptionsCurrencySymbolWithOutDecimal(AutoLoadValue));
            button.setTag(AutoLoadValue);
            radioGroupAmount.addView(button);
        }

        // Select the first option by default

        if (radioGroupAmount.getChildCount() > 0) {

            // Clearing the old check first means that, after both setChecked calls, only the first
            // button is left checked, since a RadioGroup allows one checked child.
            radioGroupAmount.clearCheck();
            if (radioGroupAmount.getChildCount() > 1) {
                ((BmRadioButton) radioGroupAmount.getChildAt(1)).setChecked(true);
            }
            ((BmRadioButton) radioGroupAmount.getChildAt(0)).setChecked(true);
        }


        for (Integer AutoLoadThresholdValue : walletAutoLoadThresholdConfig.getAutoLoadThresholdValues()) {
            BmRadioButton button = new BmRadioButton(radioGroupBalance.getContext());
            button.setText(confHelper.getConfigurationPurchaseOptionsCurrencySymbolWithOutDecimal(AutoLoadThresholdValue));
            button.setTag(AutoLoadThresholdValue);
            radioGroupBalance.addView(button);
        }

        // Select the first option by default

        if (radioGroupBalance.getChildCount() > 0) {

            // A new check fires the group's change listener, which re-runs
            // validateSaveAutoloadButton.
            radioGroupBalance.clearCheck();
            ((BmRadioButton) radioGroupBalance.getChildAt(0)).setChecked(true);
        }

        setUpHintAndValidationTextsForWallet();
        // The integer digit count comes from the length of the maximum in cents minus its two cent
        // digits, so a maximum of 25000 gives "25000", length 5, minus 2 = 3, the same as the
        // fixed default set in initListeners. This replaces that default filter because setFilters
        // swaps the whole array.
        editTextOtherAmount.setFilters(new InputFilter[]{new DigitsInputFilter(
                String.valueOf(walletAutoLoadConfig.getMaxWalletAutoloadValue()).length() - 2, 2)});
        editTextOtherBalance.setFilters(new InputFilter[]{new DigitsInputFilter(
                String.valueOf(walletAutoLoadThresholdConfig.getMaxAutoLoadThresholdValue()).length() - 2, 2)});

    }


    private void setUpHintAndValidationTextsForWallet() {

        // Hints and error texts use the configured bounds in cents, formatted with decimals,
        // unlike the fixed fare medium texts.
        editTextOtherAmount.setHint(String.format(getString(R.string.autoload_from_upto)
                , confHelper.getConfigurationPurchaseOptionsCurrencySymbol(walletAutoLoadConfig.getMinWalletAutoloadValue())
                , confHelper.getConfigurationPurchaseOptionsCurrencySymbol(walletAutoLoadConfig.getMaxWalletAutoloadValue())));
        textViewErrorAmount.setText(String.format(getString(R.string.autoload_validation_between)
                , confHelper.getConfigurationPurchaseOptionsCurrencySymbol(walletAutoLoadConfig.getMinWalletAutoloadValue())
                , confHelper.getConfigurationPurchaseOptionsCurrencySymbol(walletAutoLoadConfig.getMaxWalletAutoloadValue())));
        editTextOtherBalance.setHint(String.format(getString(R.string.autoload_from_upto)
                , confHelper.getConfigurationPurchaseOptionsCurrencySymbol(walletAutoLoadThresholdConfig.getMinAutoLoadThresholdValue())
                , confHelper.getConfigurationPurchaseOptionsCurrencySymbol(walletAutoLoadThresholdConfig.getMaxAutoLoadThresholdValue())));
        textViewErrorBalance.setText(String.format(getString(R.string.autoload_validation_between)
                , confHelper.getConfigurationPurchaseOptionsCurrencySymbol(walletAutoLoadThresholdConfig.getMinAutoLoadThresholdValue())
                , confHelper.getConfigurationPurchaseOptionsCurrencySymbol(walletAutoLoadThresholdConfig.getMaxAutoLoadThresholdValue())));
    }

    private void setUpHintAndValidationTexts() {

        // The fixed bounds are in cents: 2000 to 25000 and 0 to 23000 match the 20 to 250 and 0 to
        // 230 whole-unit checks in the Done handlers for the fare medium case.
        editTextOtherAmount.setHint(String.format(getString(R.string.autoload_from_upto)
                , confHelper.getConfigurationPurchaseOptionsCurrencySymbolWithOutDecimal(2000)
                , confHelper.getConfigurationPurchaseOptionsCurrencySymbolWithOutDecimal(25000)));
        textViewErrorAmount.setText(String.format(getString(R.string.autoload_validation_between)
                , confHelper.getConfigurationPurchaseOptionsCurrencySymbolWithOutDecimal(2000)
                , confHelper.getConfigurationPurchaseOptionsCurrencySymbolWithOutDecimal(25000)));
        editTextOtherBalance.setHint(String.format(getString(R.string.autoload_from_upto)
                , confHelper.getConfigurationPurchaseOptionsCurrencySymbolWithOutDecimal(0)
                , confHelper.getConfigurationPurchaseOptionsCurrencySymbolWithOutDecimal(23000)));
        textViewErrorBalance.setText(String.format(getString(R.string.autoload_validation_between)
                , confHelper.getConfigurationPurchaseOptionsCurrencySymbolWithOutDecimal(0)
                , confHelper.getConfigurationPurchaseOptionsCurrencySymbolWithOutDecimal(23000)));
    }

    private void loadPayments() {
        // The list is cleared before the reload so that setPayments, through setCardFields, adds a
        // fresh card rather than appending to the old one.
        selectedPaymentMethods.clear();
        setPaymentState(LOADING);
        presenter.loadPayments(organizationUUID);
    }

    private void initListeners() {

        // Any change to a choice re-checks whether saving is allowed; the same happens on each
        // keystroke in the custom fields below.
        radioGroupAmount.setOnCheckedChangeListener((group, checkedId) -> validateSaveAutoloadButton(selectedPaymentMethods));

        radioGroupBalance.setOnCheckedChangeListener((group, checkedId) -> validateSaveAutoloadButton(selectedPaymentMethods));

        // Default limit of three integer digits and two decimals; ApplyAutoloadConfig may replace
        // it for a wallet.
        editTextOtherAmount.setFilters(new InputFilter[]{new DigitsInputFilter(3, 2)});
        editTextOtherAmount.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable editable) {
                validateSaveAutoloadButton(selectedPaymentMethods);
            }
        });

        editTextOtherBalance.setFilters(new InputFilter[]{new DigitsInputFilter(3, 2)});
        editTextOtherBalance.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable editable) {
                validateSaveAutoloadButton(selectedPaymentMethods);
            }
        });
    }

    @Override
    protected void onOnline() {
    }

    @Override
    protected void onOffline() {
        // Stops the refresh spinner, because no refresh can finish without a connection.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void setBackgroundThemeColors() {
    }

    @Override
    protected void setAccentThemeColors() {
        // Only the delete button takes the accent tint here; the save button's tint is set by
        // validateSaveAutoloadButton according to whether it is enabled.
        buttonDeleteAutoload.setBackgroundTintList(ColorStateList.valueOf(confHelper.getAccentThemeBacgroundColor()));
    }

    @Override
    protected void setDataThemeColors() {
    }

    @Override
    public void showLoadPaymentsError() {
        // RETRY turns the payment button into a reload trigger.
        setPaymentState(RETRY);
    }

    @Override
    public void showLoadPaymentsError(String message) {
        setPaymentState(RETRY);
        showSimpleMaterialDialog(getString(R.string.autoload_error_loading_payments), message, false);
    }

    @Override
    public void showDeviceLostOrStolenError() {
        // This callback and the next two pass true, so pressing OK also closes the host activity.
        showSimpleMaterialDialog(getString(R.string.popup_error), getString(R.string.device_clock_off_message), true);
    }

    @Override
    public void showSessionExpiredError(String message) {
        showSimpleMaterialDialog(getString(R.string.popup_error), message, true);
    }

    @Override
    public void showDeviceTimeError() {
        showSimpleMaterialDialog(getString(R.string.popup_error), getString(R.string.device_clock_off_message), true);
    }

    @Override
    public void setPayments(co.tallato.sdk.model.common.Data data) {
        // Stops the pull-to-refresh spinner whether or not any cards came back.
        swipeRefreshLayout.setRefreshing(false);

        // Only the first returned card is shown and selected; an empty list shows the add-card
        // prompt instead.
        if (!data.getCards().isEmpty()) {
            setPaymentState(CHANGE);
            setCardFields((Card) data.getCards().get(0));
        } else {
            setPaymentState(ADD);
        }
    }

    @Override
    public void showLoading() {
        emptyStateLayout.showLoading(R.drawable.tickets_material, R.string.loading);
    }

    @Override
    public void hideLoading() {
        emptyStateLayout.showContent();
    }

    @Override
    public void showError(String message) {
        showSimpleMaterialDialog(getString(R.string.popup_error), message, false);
    }

    @Override
    public void showNetworkErrorDeleting() {
        emptyStateLayout.showError(R.drawable.error_material, R.string.network_connectivity_error,
                R.string.network_connectivity_error_message, R.string.popup_retry, view -> {
                    showLoading();
                    // The retry deletes through the same path as the delete button.
                    if (wallet == null) {
                        presenter.deleteAutoload(fareMediumId);
                    } else {
                        presenter.deleteAutoloadForWallet(wallet.getUuid());
                    }
                });
    }

    @Override
    public void showNetworkErrorSaving(PostAutoloadRequestValues postAutoloadRequestValues, CreateWalletAutoload createWalletAutoload) {
        emptyStateLayout.showError(R.drawable.error_material, R.string.network_connectivity_error,
                R.string.network_connectivity_error_message, R.string.popup_retry, view -> {
                    showLoading();
                    if (postAutoloadRequestValues != null) {
                        presenter.saveAutoload(postAutoloadRequestValues);
                    } else {
                        presenter.saveAutoloadForWallet(createWalletAutoload);
                    }
                });
    }

    @Override
    public void showNetworkErrorUpdating(PostAutoloadRequestValues postAutoloadRequestValues) {
        emptyStateLayout.showError(R.drawable.error_material, R.string.network_connectivity_error,
                R.string.network_connectivity_error_message, R.string.popup_retry, view -> {
                    showLoading();
                    presenter.updateAutoload(postAutoloadRequestValues);
                });
    }

    @Override
    public void setAutoload(co.tallato.domain.model.autoload.Autoload autoload) {
        // A null autoload means none is set up, so the delete button is hidden and the next wallet
        // save creates rather than updates.
        if (autoload != null) {
            isAutoloadAvailable = true;
            String currency1 = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(autoload.getAutoloadValue());
            String currency2 = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(autoload.getAutoloadThresholdvalue());
            // The delete button's label shows the current amount and threshold, both formatted
            // from cents.
            String autoloadData = String.format(getString(R.string.autoload_update), currency1, currency2);
            buttonDeleteAutoload.setText(autoloadData);
            buttonDeleteAutoload.setVisibility(View.VISIBLE);
        } else {
            isAutoloadAvailable = false;
            buttonDeleteAutoload.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUpdatedAutoload(co.tallato.domain.model.autoload.Autoload autoload) {
        if (autoload != null) {
            isAutoloadAvailable = true;

            String currency1 = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(autoload.getAutoloadValue());
            String currency2 = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(autoload.getAutoloadThresholdvalue());
            String autoloadData = String.format(getString(R.string.autoload_update), currency1, currency2);
            buttonDeleteAutoload.setText(autoloadData);
            buttonDeleteAutoload.setVisibility(View.VISIBLE);
            // After a successful update the dialog closes the activity on OK; the failure dialog
            // passes false and leaves the screen open.
            showSimpleMaterialDialog(getString(R.string.success), autoloadData, true);
        } else {
            isAutoloadAvailable = false;
            buttonDeleteAutoload.setVisibility(View.GONE);
            showSimpleMaterialDialog(getString(R.string.popup_error), null, false);
        }
    }

    @Override
    public void deleteAutoloadStatus(Boolean status) {
        // Unboxes the Boolean. On success the flag is reset so the next wallet save creates a new
        // autoload instead of updating the deleted one.
        if (status) {
            isAutoloadAvailable = false;
            buttonDeleteAutoload.setVisibility(View.GONE);
            showSimpleMaterialDialog(getString(R.string.success), null, false);

        } else {
            showSimpleMaterialDialog(getString(R.string.popup_error), null, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the three known request codes reach the checks after the switch; any other code
        // returns at once.
        switch (requestCode) {
            case AppConstants.ADD_CARD_REQUEST_CODE:
            case AppConstants.ADD_PAYMENT_METHOD_REQUEST_CODE:
                break;
            case AppConstants.PAYMENT_METHODS_REQUEST_CODE:
                // A returned list replaces the selection. A Card is shown only when exactly one
                // method comes back, and a result without that extra reloads payments.
                if (data != null) {
                    if (fareMediumId != null) {
                        presenter.loadAutoload(fareMediumId);
                    }
                    ArrayList<PaymentMethod> paymentMethodsList = data.getParcelableArrayListExtra("selected_card");
                    if (paymentMethodsList != null) {
                        selectedPaymentMethods = data.getParcelableArrayListExtra("selected_card");
                        if (selectedPaymentMethods.size() == 1) {
                            PaymentMethod paymentMethod = selectedPaymentMethods.get(0);
                            if (paymentMethod instanceof Card) {
                                setPaymentState(CHANGE);
                                setCardFields((Card) paymentMethod);
                            }
                        }
                    } else loadPayments();
                }
                break;
            default:
                return;
        }
        // An empty selection after any handled result, for example when adding a card returned
        // nothing, loads payments again.
        if (selectedPaymentMethods.isEmpty()) {
            presenter.loadPayments(organizationUUID);
        }
        // The added-card dialog depends only on the result code, so it can show for any of the
        // handled request codes.
        if (resultCode == AppConstants.ADD_CARD_SUCCESS_CODE) {
            showAddCardSuccessDialog();
        }
    }

    private void showAddCardSuccessDialog() {
        new MaterialDialog.Builder(getContext())
                .title(R.string.payment_popup_new_card_added_title)
                .content(R.string.payment_popup_new_card_added_message)
                .positiveText(R.string.bt_confirm)
                .positiveColor(confHelper.getDataThemeAccentColor())
                .onPositive((dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * When finish is true, pressing OK dismisses the dialog and then ends the host activity.
     */
    private void showSimpleMaterialDialog(String title, String message, boolean finish) {
        new MaterialDialog.Builder(getContext())
                .title(title)
                .content(message)
                .positiveText(R.string.ok)
                .positiveColor(confHelper.getDataThemeAccentColor())
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    if (finish) {
                        getActivity().finish();
                    }
                })
                .show();
    }

    private void setPaymentState(int state) {
        // The tag is set before any branch runs, so it records the state even for values no case
        // matches.
        buttonPaymentOption.setTag(state);
        switch (state) {
            case LOADING:
                buttonPaymentOption.setVisibility(View.GONE);
                constraintLayoutPaymentCard.setVisibility(View.GONE);
                constraintLayoutPaymentState.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                imageViewError.setVisibility(View.GONE);
                textViewPaymentState.setText(getString(R.string.autoload_loading_payment_mehtods));
                break;
            case ADD:
                buttonPaymentOption.setVisibility(View.VISIBLE);
                buttonPaymentOption.setText(getString(R.string.add));
                buttonPaymentOption.setContentDescription(getString(R.string.autoload_add_payment_method_voonly));
                constraintLayoutPaymentCard.setVisibility(View.GONE);
                constraintLayoutPaymentState.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                imageViewError.setImageResource(R.drawable.payment_card_material);
                imageViewError.setVisibility(View.VISIBLE);
                textViewPaymentState.setText(getString(R.string.autoload_add_payment));
                break;
            // CHANGE hides the state panel, so its progress bar and icon are left as they were.
            case CHANGE:
                buttonPaymentOption.setVisibility(View.VISIBLE);
                buttonPaymentOption.setText(getString(R.string.change));
                buttonPaymentOption.setContentDescription(getString(R.string.autoload_change_payment_method_voonly));
                constraintLayoutPaymentCard.setVisibility(View.VISIBLE);
                constraintLayoutPaymentState.setVisibility(View.GONE);
                break;
            case RETRY:
                buttonPaymentOption.setVisibility(View.VISIBLE);
                buttonPaymentOption.setText(getString(R.string.autoload_retry));
                constraintLayoutPaymentCard.setVisibility(View.GONE);
                constraintLayoutPaymentState.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                imageViewError.setImageResource(R.drawable.cross_material);
                imageViewError.setVisibility(View.VISIBLE);
                textViewPaymentState.setText(getString(R.string.autoload_error_loading_payments));
                break;
        }
    }

    /**
     * Adds the card to the selection and fills in its last four digits, expiry, label and icon.
     * When the card requires a CVV it also sets up a four-digit entry for type 3 and a three-digit
     * entry otherwise. The card stores the CVV only when it has full length and is reset to null
     * otherwise, and every edit re-checks the save button.
     */
    private void setCardFields(Card card) {
        selectedPaymentMethods.add(card);
        // The icon is loaded on the image view's message queue 200 ms later, not straight away.
        imageViewCard.postDelayed(() -> checkCardType(card.getTypeName(), imageViewCard), 200);
        String lastFour = String.format(getString(R.string.autoload_card_last_four), card.getLastFour());
        textViewCardNumber.setText(lastFour);
        textViewCardNumber.setContentDescription(getString(R.string.autoload_ending_with_voonly) + card.getLastFour());
        String expiration = String.format(getString(R.string.autoload_exp), card.getExpirationDate());
        textViewExpiration.setText(expiration);
        textViewExpiration.setContentDescription(getString(R.string.autoload_card_expiry_is) + card.getExpirationDate());
        // An empty nickname falls back to the card type name.
        if (card.getNickname().isEmpty()) {
            textViewLabel.setText(card.getTypeName());
        } else {
            textViewLabel.setText(card.getNickname());
        }
        if (card.getCvvRequired()) {
            editTextCVV.setVisibility(View.VISIBLE);
            CardCvvValidator validator;
            // Card type 3 takes a four digit CVV
            if (card.getTypeId() == 3) {
                validator = new CardCvvValidator(4);
            } else {
                validator = new CardCvvValidator(3);
            }
            // The digit-only key listener works as an input filter beside the validator, so both
            // act on each edit.
            editTextCVV.setFilters(new InputFilter[]{new DigitsKeyListener(), validator});
            editTextCVV.addTextChangedListener(validator);
            editTextCVV.addTextChangedListener(new TextWatcherHelper() {
                @Override
                public void afterTextChanged(Editable editable) {
                    validateSaveAutoloadButton(selectedPaymentMethods);
                    if (validator.hasFullLengthText()) {
                        card.setCvv(editTextCVV.getText().toString());
                    } else {
                        card.setCvv(null);
                    }
                }
            });
        } else {
            editTextCVV.setVisibility(View.GONE);
        }
        validateSaveAutoloadButton(selectedPaymentMethods);
    }

    private void checkCardType(String cardTypeName, ImageView imageViewCard) {

        // Maps the type name to a PaymentCard and loads its image into the view with Glide.
        PaymentCard paymentCard = PaymentCard.fromPaymentCardType(cardTypeName);

        Glide.with(imageViewCard.getContext())
                .load(paymentCard.getTypeImage())
                .crossFade()
                .skipMemoryCache(false)
                .into(imageViewCard);
    }

    /**
     * Computes whether saving is allowed. It starts from "a card is selected", turns off for a
     * short CVV when one is required, and then, for both amount and threshold, needs a checked
     * radio button when the options panel is visible, or an accepted custom value in the tag when
     * the "other" panel is visible. If neither panel is visible, that part adds no condition.
     */
    private void validateSaveAutoloadButton(List<PaymentMethod> selectedPaymentMehotds) {
        boolean isEnabled = false;
        if (!selectedPaymentMehotds.isEmpty()) {
            isEnabled = true;
            Card card = (Card) selectedPaymentMehotds.get(0);
            if (card.getCvvRequired()) {
                // The expected CVV length follows the same rule as setCardFields: 4 for type 3 and
                // 3 for any other type.
                if ((card.getTypeId() == 3 && editTextCVV.getText().toString().length() != 4)
                        || (card.getTypeId() != 3 && editTextCVV.getText().toString().length() != 3)) {
                    isEnabled = false;
                }
            }
        }

        if (constraintLayoutAutoloadOptionsAmount.getVisibility() == View.VISIBLE) {
            if (radioGroupAmount.getCheckedRadioButtonId() == -1) {
                isEnabled = false;
            }
        } else {
            if (constraintLayoutAutoloadAmountOther.getVisibility() == View.VISIBLE) {
                // The tag stays null until onDoneAmountClickListener accepts a value, so typed
                // text that has not been confirmed does not count.
                if ((Integer) textViewOtherAmount.getTag() == null) {
                    isEnabled = false;
                }
            }
        }

        if (constraintLayoutAutoloadOptionsBalance.getVisibility() == View.VISIBLE) {
            if (radioGroupBalance.getCheckedRadioButtonId() == -1) {
                isEnabled = false;
            }
        } else {
            if (constraintLayoutAutoloadOtherBalance.getVisibility() == View.VISIBLE) {
                if ((Integer) textViewOtherBalance.getTag() == null) {
                    isEnabled = false;
                }
            }
        }
        buttonSaveAutoload.setEnabled(isEnabled);

        if (!isEnabled) {
            // A disabled button gets the accent color at alpha 26 of 255, about 10% opacity.
            int alphaColor = ColorUtils.setAlphaComponent(confHelper.getAccentThemeBacgroundColor(), 26);
            buttonSaveAutoload.setBackgroundTintList(ColorStateList.valueOf(alphaColor));
        } else {
            buttonSaveAutoload.setBackgroundTintList(ColorStateList.valueOf(confHelper.getAccentThemeBacgroundColor()));
        }
    }

    @OnClick(R.id.buttonPaymentOption)
    public void onPaymentOptionClickListener() {
        // Unboxes the tag set by setPaymentState. LOADING hides the button, so there is no case
        // for it.
        switch ((int) buttonPaymentOption.getTag()) {
            case ADD:
                Intent intent = new Intent(getContext(), AddPaymentCardActivity.class);
                intent.putExtra("shopping_cart_intent", true);
                startActivityForResult(intent, AppConstants.ADD_CARD_REQUEST_CODE);
                break;
            case CHANGE:
                Intent intent2 = new Intent(getContext(), PaymentMethodsActivity.class);
                intent2.putExtra("shopping_cart_intent", true);
                // Only a wallet screen adds the AUTOLOAD extra to the payment methods request.
                if(wallet!=null){
                    intent2.putExtra("AUTOLOAD", true);
                }
                startActivityForResult(intent2, AppConstants.PAYMENT_METHODS_REQUEST_CODE);
                break;
            case RETRY:
                loadPayments();
                break;
        }
    }

    @OnClick(2131296457)
    public void onOtherAmountClickListener() {
        constraintLayoutAutoloadOptionsAmount.setVisibility(View.GONE);
        constraintLayoutAutoloadAmountOther.setVisibility(View.VISIBLE);
        buttonDoneAmount.setVisibility(View.VISIBLE);
        editTextOtherAmount.setVisibility(View.VISIBLE);
        textViewOtherAmount.setVisibility(View.GONE);
        validateSaveAutoloadButton(selectedPaymentMethods);
    }

    @OnClick(R.id.buttonDoneAmount)
    public void onDoneAmountClickListener() {
        try {
            // Empty or non-numeric text throws NumberFormatException here, which the catch turns
            // into the error text.
            Double doubleAutoload = Double.valueOf(editTextOtherAmount.getText().toString().trim());
            // Wallet bounds are stored in cents and divided by 100 to compare with the typed
            // whole-unit value, so a minimum of 2000 gives 20.0. The fare medium path uses the
            // fixed range 20 to 250.
            if (wallet!=null && (doubleAutoload < Double.parseDouble(String.valueOf(walletAutoLoadConfig.getMinWalletAutoloadValue()))/100 || doubleAutoload > Double.parseDouble(String.valueOf(walletAutoLoadConfig.getMaxWalletAutoloadValue()))/100)) {
                textViewErrorAmount.setVisibility(View.VISIBLE);
            }
             else if(wallet==null && (doubleAutoload < 20 || doubleAutoload > 250)) {
                textViewErrorAmount.setVisibility(View.VISIBLE);
            } else {
                // Amount in cents
                int autoload = (int) Math.round(doubleAutoload * 100);
                String currencyAutoload = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(autoload);
                buttonDoneAmount.setVisibility(View.GONE);
                editTextOtherAmount.setVisibility(View.GONE);
                textViewErrorAmount.setVisibility(View.GONE);
                textViewOtherAmount.setVisibility(View.VISIBLE);
                textViewOtherAmount.setText(currencyAutoload);
                // The cents value stored in the tag is what validation checks and what the save
                // handler sends.
                textViewOtherAmount.setTag(autoload);
                hideKeyboard();
                validateSaveAutoloadButton(selectedPaymentMethods);
            }
        } catch (Exception e) {
            // Any exception, including a failed parse, only shows the range error and keeps the
            // entry panel open.
            textViewErrorAmount.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.imageViewCloseOtherAmount)
    public void onCloseAmountClickListener() {
        // Closing the custom entry clears the text and the tag, so validation and save fall back
        // to the preset radio group.
        constraintLayoutAutoloadAmountOther.setVisibility(View.GONE);
        editTextOtherAmount.setText("");
        textViewOtherAmount.setText("");
        textViewOtherAmount.setTag(null);
        textViewErrorAmount.setVisibility(View.GONE);
        constraintLayoutAutoloadOptionsAmount.setVisibility(View.VISIBLE);
        validateSaveAutoloadButton(selectedPaymentMethods);
        hideKeyboard();
    }

    @OnClick(2131296458)
    public void onOtherBalanceClickListener() {
        constraintLayoutAutoloadOptionsBalance.setVisibility(View.GONE);
        constraintLayoutAutoloadOtherBalance.setVisibility(View.VISIBLE);
        buttonDoneBalance.setVisibility(View.VISIBLE);
        editTextOtherBalance.setVisibility(View.VISIBLE);
        textViewOtherBalance.setVisibility(View.GONE);
        validateSaveAutoloadButton(selectedPaymentMethods);
    }

    @OnClick(R.id.buttonDoneBalance)
    public void onDoneBalanceClickListener() {
        try {
            Double doubleAutoloadBalance = Double.valueOf(editTextOtherBalance.getText().toString().trim());
            // Same check as for the amount, using the threshold bounds in cents divided by 100;
            // without a wallet the fixed range is 0 to 230.
            if (wallet!=null && (doubleAutoloadBalance < Double.parseDouble(String.valueOf(walletAutoLoadThresholdConfig.getMinAutoLoadThresholdValue()))/100 || doubleAutoloadBalance > Double.parseDouble(String.valueOf(walletAutoLoadThresholdConfig.getMaxAutoLoadThresholdValue()))/100)) {
                textViewErrorBalance.setVisibility(View.VISIBLE);
            }
            else if(wallet==null && (doubleAutoloadBalance < 0 || doubleAutoloadBalance > 230)) {
                textViewErrorBalance.setVisibility(View.VISIBLE);
            } else {
                // Balance in cents
                int autoloadBalance = (int) Math.round(doubleAutoloadBalance * 100);
                String currencyAutoloadBalance = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(autoloadBalance);
                buttonDoneBalance.setVisibility(View.GONE);
                editTextOtherBalance.setVisibility(View.GONE);
                textViewErrorBalance.setVisibility(View.GONE);
                textViewOtherBalance.setVisibility(View.VISIBLE);
                textViewOtherBalance.setText(currencyAutoloadBalance);
                textViewOtherBalance.setTag(autoloadBalance);
                hideKeyboard();
                validateSaveAutoloadButton(selectedPaymentMethods);
            }
        } catch (Exception e) {
            textViewErrorBalance.setVisibility(View.VISIBLE);
        }
    }


    @OnClick(R.id.imageViewCloseOtherBalance)
    public void onCloseBalanceClickListener() {
        constraintLayoutAutoloadOtherBalance.setVisibility(View.GONE);
        editTextOtherBalance.setText("");
        textViewOtherBalance.setText("");
        textViewOtherBalance.setTag(null);
        textViewErrorBalance.setVisibility(View.GONE);
        constraintLayoutAutoloadOptionsBalance.setVisibility(View.VISIBLE);
        validateSaveAutoloadButton(selectedPaymentMethods);
        hideKeyboard();
    }

    @OnClick(R.id.buttonDeleteAutoload)
    public void onDeleteAutoloadClickListener() {
        new MaterialDialog.Builder(getContext())
                .title(R.string.autoload_delete_autoload_dialog_title)
                .content(R.string.autoload_delete_autoload_dialog_message)
                .positiveText(R.string.autoload_delete_autoload_dialog_button_delete)
                .positiveColor(confHelper.getDataThemeAccentColor())
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    showLoading();
                    if (wallet == null) {
                        presenter.deleteAutoload(fareMediumId);
                    } else {
                        presenter.deleteAutoloadForWallet(wallet.getUuid());
                    }
                })
                .negativeText(R.string.autoload_delete_autoload_dialog_button_cancel)
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    @OnClick(R.id.buttonSaveAutoload)
    public void onSaveAutoloadClickListener() {
        // Both values stay 0 if a checked preset id matches none of the known buttons.
        int autoloadAmount = 0;
        int autoloadBalance = 0;
        if (constraintLayoutAutoloadOptionsAmount.getVisibility() == View.VISIBLE) {
            if (radioGroupAmount.getCheckedRadioButtonId() == -1) {
                return;
            } else {
                // The fare medium branch wins when both ids are set. It maps fixed layout button
                // ids to cents, for example the twenty button to 2000.
                if (fareMediumId != null) {
                    int radioButtonId = radioGroupAmount.getCheckedRadioButtonId();
                    if (radioButtonId == R.id.radioButtonAmountTwenty) {
                        autoloadAmount = 2000;
                    } else if (radioButtonId == R.id.radioButtonAmountThirty) {
                        autoloadAmount = 3000;
                    } else if (radioButtonId == R.id.radioButtonAmountForty) {
                        autoloadAmount = 4000;
                    } else if (radioButtonId == R.id.radioButtonAmountFifty) {
                        autoloadAmount = 5000;
                    }
                } else if (wallet != null) {
                    int radioButtonId = radioGroupAmount.getCheckedRadioButtonId();
                    if (getActivity() != null) {
                        // Reads the cents value that ApplyAutoloadConfig stored in the checked
                        // button's tag, looked up through the activity's view tree.
                        autoloadAmount = (int) getActivity().findViewById(radioButtonId).getTag();
                    }
                }
            }
        } else {
            if (constraintLayoutAutoloadAmountOther.getVisibility() == View.VISIBLE) {
                // Unboxes the cents value that onDoneAmountClickListener stored in the tag.
                autoloadAmount = (int) textViewOtherAmount.getTag();
            } else {
                return;
            }
        }

        if (constraintLayoutAutoloadOptionsBalance.getVisibility() == View.VISIBLE) {
            if (radioGroupBalance.getCheckedRadioButtonId() == -1) {
                return;
            } else {
                // The preset thresholds map in the same way, for example the five button to 500
                // cents.
                if (fareMediumId != null) {
                    int radioButtonIdBalance = radioGroupBalance.getCheckedRadioButtonId();
                    if (radioButtonIdBalance == R.id.radioButtonBalanceFive) {
                        autoloadBalance = 500;
                    } else if (radioButtonIdBalance == R.id.radioButtonBalanceTen) {
                        autoloadBalance = 1000;
                    } else if (radioButtonIdBalance == R.id.radioButtonBalanceFifteen) {
                        autoloadBalance = 1500;
                    } else if (radioButtonIdBalance == R.id.radioButtonBalanceTwenty) {
                        autoloadBalance = 2000;
                    }
                } else if (wallet != null) {
                    int radioButtonIdBalance = radioGroupBalance.getCheckedRadioButtonId();
                    if (getActivity() != null) {
                        autoloadBalance = (int) getActivity().findViewById(radioButtonIdBalance).getTag();

                    }
                }
            }
        } else {
            if (constraintLayoutAutoloadOtherBalance.getVisibility() == View.VISIBLE) {
                autoloadBalance = (int) textViewOtherBalance.getTag();
            } else {
                return;
            }
        }

        if (!selectedPaymentMethods.isEmpty()) {
            if (selectedPaymentMethods.get(0) instanceof Card) {
                Card card = (Card) selectedPaymentMethods.get(0);
                // The loading state is shown before the request is sent; on a network failure it
                // is replaced by the retry error views.
                showLoading();
                if (wallet == null) {
                    // A new random UUID is created on every tap and sent with the request.
                    presenter.saveAutoload(card, fareMediumId, isAutoloadAvailable
                            , UUID.randomUUID().toString(), 0, 0, autoloadAmount, autoloadBalance);
                } else {

                    // The wallet request carries the card as a single Payment that holds only its
                    // UUID.
                    List<Payment> paymentList = new ArrayList<>();
                    Payment payment = new Payment();
                    payment.setCardUuid(card.getUuid());

                    paymentList.add(payment);

                    CreateWalletAutoload createWalletAutoload = new CreateWalletAutoload(
                            autoloadAmount, autoloadBalance, true,
                            paymentList, wallet.getUuid());

                    // An existing autoload, as recorded by setAutoload, is updated; otherwise a
                    // new one is created.
                    if (isAutoloadAvailable) {
                        presenter.updateAutoloadForWallet(createWalletAutoload);
                    } else {
                        presenter.saveAutoloadForWallet(createWalletAutoload);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() unsubscribes but keeps the composite usable, so onActivityCreated can add a new
        // subscription when the view is created again.
        subs.clear();
    }
}
