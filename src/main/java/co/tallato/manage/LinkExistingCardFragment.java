/*
 * Hosts a form that links an existing card from a card number, a nickname and a security code, and
 * passes those three values to the injected presenter. The link button is enabled only while the
 * card number and the security code are both non-empty. Each submit first shows a loading state in
 * emptyStateLayout. showSuccessMessage, showLinkExistingCardsError and
 * showLinkExistingCardsNetworkError each take the screen out of that state. On success the form is
 * swapped for a confirmation panel and the activity result is set to OK. The panel's button then
 * goes back.
 */
package co.tallato.manage;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.base.BaseMvpFragment;
import co.tallato.sdk.TallatoSDK;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxTextView;

import javax.inject.Inject;

import rx.Observable;

public class LinkExistingCardFragment extends BaseMvpFragment<LinkExistingCards.View, LinkExistingCards.Presenter>
        implements LinkExistingCards.View {

    /**
     * Set in onInject; createPresenter returns this field unchanged, so it is null if asked for
     * before injection.
     */
    @Inject
    LinkExistingCards.Presenter presenter;

    @BindView(R.id.textLayoutCardNumber)
    TextInputLayout cardNumberTextLayout;
    @BindView(R.id.textLayoutSecurityCode)
    TextInputLayout securityCodeTextLayout;
    @BindView(R.id.editTextCardNumber)
    EditText cardNumberEditText;
    @BindView(R.id.editTextCardNickname)
    EditText cardNickNameEditText;
    @BindView(R.id.editTextSecurityCode)
    EditText securityCodeEditText;
    @BindView(co.tallato.flamingo.R.id.emptyStateLayout)
    EmptyStateLayout emptyStateLayout;
    @BindView(R.id.buttonLinkExistingCard)
    Button buttonLinkExistingCard;

    @BindView(R.id.iv_order_successful)
    ImageView imageViewOrderSuccessful;
    @BindView(R.id.ll_order_successful)
    LinearLayout linearLayoutOrderSuccessful;
    @BindView(R.id.ll_order_success_texts)
    LinearLayout linearLayoutOrderSuccessfulText;
    @BindView(R.id.tv_order_successful_1)
    TextView textViewSuccessTitle;
    @BindView(R.id.tv_order_successful_2)
    TextView textViewSuccessMessage;
    @BindView(R.id.btn_my_tickets)
    Button buttonOkay;
    @BindView(R.id.ll_main_content)
    LinearLayout linearLayoutMainContent;

    @Override
    public LinkExistingCards.Presenter createPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_link_existing_card;
    }

    public static LinkExistingCardFragment newInstance() {
        return new LinkExistingCardFragment();
    }

    /**
     * Sets up the form once per created view. It marks required hints, starts the button enable
     * watcher, and fills the success panel texts, which stay hidden until showSuccessMessage.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        markRequiredField();
        handleTextChange();
        updateViewText();
    }

    private void markRequiredField() {
        // Appends an asterisk to the current hint, so a hint "X" becomes "X*"; calling this again
        // on the same view would add a second one.
        cardNumberTextLayout.setHint(cardNumberTextLayout.getHint() + "*");
        securityCodeTextLayout.setHint(securityCodeTextLayout.getHint() + "*");
    }

    private void handleTextChange() {
        // combineLatest emits only after both fields have produced a value. textChanges emits the
        // current text when subscribed, so the button state is set at once: with both fields empty
        // it starts disabled.
        Observable.combineLatest(
                RxTextView.textChanges(cardNumberEditText),
                RxTextView.textChanges(securityCodeEditText),
                (cardNumber, securityCode) -> {
                    boolean isCardNumberValid = cardNumber.length()!=0;
                    boolean isSecurityCodeValid = securityCode.length()!=0;
                    setLinkExistingCardButtonEnabled(isCardNumberValid && isSecurityCodeValid);
                    // The returned value is not used; the combiner runs only for its effect on the
                    // button.
                    return true;
                }).subscribe();


    }

    private void updateViewText() {
        // The two strings are joined with no separator between them.
        textViewSuccessTitle.setText(String.format("%s%s", getString(R.string.popup_success), getString(R.string.receipt_exclamation)));
        textViewSuccessMessage.setText(getString(R.string.fare_medium_physical_card_linked_success_body));
        buttonOkay.setText(getString(R.string.ok));

        // Gives the text container one spoken description, the title and the message joined by a
        // space, so a screen reader reads both as one item.
        linearLayoutOrderSuccessfulText.setContentDescription(textViewSuccessTitle.getText() + " " + textViewSuccessMessage.getText());
    }

    private void setLinkExistingCardButtonEnabled(boolean setEnabled) {
        buttonLinkExistingCard.setEnabled(setEnabled);
        // A disabled button is drawn at 30% opacity and an enabled one at full opacity.
        buttonLinkExistingCard.setAlpha(setEnabled? 1.0f : 0.3f);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a user who is signed out sees the sign-in error over the
        // form.
        if (!TallatoSDK.isLoggedIn()) {
            emptyStateLayout.showError(R.drawable.error_material, R.string.sign_in_required, R.string.sign_in_required_message);
        }
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @OnClick(R.id.buttonLinkExistingCard)
    void onClick() {
        // Loading is shown before the presenter is called, which hides the keyboard and moves
        // focus to the state layout.
        showLoading();
        presenter.linkExistingCards(cardNumberEditText.getText().toString(),
                cardNickNameEditText.getText().toString(), securityCodeEditText.getText().toString());
    }

    @Override
    protected void setAccentThemeColors() {
        buttonLinkExistingCard.setTextColor(confHelper.getAccentThemeSecondaryTextColor());
        buttonLinkExistingCard.setBackgroundTintList(ColorStateList.valueOf(confHelper.getAccentThemeAccentColor()));
    }

    @Override
    protected void setBackgroundThemeColors() {
        imageViewOrderSuccessful.setImageTintList(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
        textViewSuccessTitle.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
        textViewSuccessMessage.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
        buttonOkay.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor());
        buttonOkay.setBackgroundTintList(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
    }

    @Override
    protected void setDataThemeColors() {
    }

    @Override
    public void showSuccessMessage() {
        hideLoading();
        setResultSuccess();
        // INVISIBLE rather than GONE keeps the form's space in the layout while the confirmation
        // panel is shown.
        linearLayoutMainContent.setVisibility(View.INVISIBLE);
        linearLayoutOrderSuccessful.setVisibility(View.VISIBLE);

        // Makes the text container reachable by accessibility services and announces the title
        // now. The focus event is posted so it runs on a later turn of the UI thread, once the
        // panel is visible.
        linearLayoutOrderSuccessfulText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        linearLayoutOrderSuccessfulText.announceForAccessibility(textViewSuccessTitle.getText());
        linearLayoutOrderSuccessfulText.post(() -> {
            linearLayoutOrderSuccessfulText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        });
        // The OK button gets its listener only here, so it does nothing until a success has been
        // shown.
        buttonOkay.setOnClickListener(v -> {
            goToPreviousActivity();
        });
    }

    private void setResultSuccess() {
        // getActivity() is null when the fragment is not attached; in that case no result is set.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
        }
    }

    private void goToPreviousActivity() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void showLinkExistingCardsError(String errorMessage) {
        // Loading is hidden when the dialog appears, not when it closes, so the form is visible
        // behind it. The content view is made neither clickable nor long-clickable, so taps on the
        // message do nothing.
        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .title(R.string.popup_error)
                .content(errorMessage)
                .positiveText(R.string.ok)
                .positiveColor(confHelper.getDataThemeAccentColor())
                .onPositive((dialog1, which) -> dialog1.dismiss())
                .showListener(dialog1 -> hideLoading())
                .build();

        dialog.getContentView().setClickable(false);
        dialog.getContentView().setLongClickable(false);
        dialog.show();
    }

    @Override
    public void showLinkExistingCardsNetworkError() {
        // Retry resends whatever the fields hold when it is tapped, which may differ from the
        // values of the failed request.
        emptyStateLayout.showError(R.drawable.error_material, R.string.network_connectivity_error, R.string.network_connectivity_error_message,
                R.string.popup_retry, view -> {
                    showLoading();
                    presenter.linkExistingCards(cardNumberEditText.getText().toString(),
                            cardNickNameEditText.getText().toString(), securityCodeEditText.getText().toString());
                });
    }

    @Override
    protected void onOnline() {
        // Nothing to do Here
    }

    @Override
    protected void onOffline() {
        // Nothing to do Here
    }

    private void showLoading() {
        hideKeyboard();
        // Focus and a posted focus event send screen-reader attention to the state layout before
        // it shows the loading image and text.
        emptyStateLayout.requestFocus();
        emptyStateLayout.post(() -> emptyStateLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED));
        emptyStateLayout.showLoading(R.drawable.tickets_material, R.string.loading);
    }

    private void hideLoading() {
        emptyStateLayout.showContent();
        emptyStateLayout.post(() -> emptyStateLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED));
        // This also hides the success panel, so showSuccessMessage must make the panel visible
        // after calling this, and it does.
        linearLayoutOrderSuccessful.setVisibility(View.GONE);

    }
}
