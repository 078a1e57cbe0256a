/*
 * Binds each view of the link-card fragment's layout to its field and routes the link button's
 * clicks to the fragment's onClick, then undoes all of it on unbind. The button is also kept in
 * buttonLinkExistingCardView, so unbind can still remove its listener after the fragment's fields
 * are null. The constructor must run before unbind, and unbind works once; a repeated call throws
 * IllegalStateException.
 */
package co.tallato.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public class LinkExistingCardFragment_ViewBinding implements Unbinder {
  private LinkExistingCardFragment target;

  /**
   * Held apart from target.buttonLinkExistingCard so the click listener can be removed without
   * going through the fragment.
   */
  private View buttonLinkExistingCardView;

  @UiThread
  public LinkExistingCardFragment_ViewBinding(LinkExistingCardFragment target, View source) {
    this.target = target;

    View view;
    target.cardNumberTextLayout = Utils.findRequiredViewAsType(source, R.id.textLayoutCardNumber, "field 'cardNumberTextLayout'", TextInputLayout.class);
    target.securityCodeTextLayout = Utils.findRequiredViewAsType(source, R.id.textLayoutSecurityCode, "field 'securityCodeTextLayout'", TextInputLayout.class);
    target.cardNumberEditText = Utils.findRequiredViewAsType(source, R.id.editTextCardNumber, "field 'cardNumberEditText'", EditText.class);
    target.cardNickNameEditText = Utils.findRequiredViewAsType(source, R.id.editTextCardNickname, "field 'cardNickNameEditText'", EditText.class);
    target.securityCodeEditText = Utils.findRequiredViewAsType(source, R.id.editTextSecurityCode, "field 'securityCodeEditText'", EditText.class);
    // This id is resolved through the co.tallato.flamingo R class rather than co.tallato.R.
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.emptyStateLayout, "field 'emptyStateLayout'", EmptyStateLayout.class);
    // The description names both the field and the method, so the error for a missing button
    // reports both bindings.
    view = Utils.findRequiredView(source, R.id.buttonLinkExistingCard, "field 'buttonLinkExistingCard' and method 'onClick'");
    target.buttonLinkExistingCard = Utils.castView(view, R.id.buttonLinkExistingCard, "field 'buttonLinkExistingCard'", Button.class);
    buttonLinkExistingCardView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.imageViewOrderSuccessful = Utils.findRequiredViewAsType(source, R.id.iv_order_successful, "field 'imageViewOrderSuccessful'", ImageView.class);
    target.linearLayoutOrderSuccessful = Utils.findRequiredViewAsType(source, R.id.ll_order_successful, "field 'linearLayoutOrderSuccessful'", LinearLayout.class);
    target.linearLayoutOrderSuccessfulText = Utils.findRequiredViewAsType(source, R.id.ll_order_success_texts, "field 'linearLayoutOrderSuccessfulText'", LinearLayout.class);
    target.textViewSuccessTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_successful_1, "field 'textViewSuccessTitle'", TextView.class);
    target.textViewSuccessMessage = Utils.findRequiredViewAsType(source, R.id.tv_order_successful_2, "field 'textViewSuccessMessage'", TextView.class);
    target.buttonOkay = Utils.findRequiredViewAsType(source, R.id.btn_my_tickets, "field 'buttonOkay'", Button.class);
    target.linearLayoutMainContent = Utils.findRequiredViewAsType(source, R.id.ll_main_content, "field 'linearLayoutMainContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkExistingCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at once rather than clear the fields
    // twice.
    this.target = null;

    target.cardNumberTextLayout = null;
    target.securityCodeTextLayout = null;
    target.cardNumberEditText = null;
    target.cardNickNameEditText = null;
    target.securityCodeEditText = null;
    target.emptyStateLayout = null;
    target.buttonLinkExistingCard = null;
    target.imageViewOrderSuccessful = null;
    target.linearLayoutOrderSuccessful = null;
    target.linearLayoutOrderSuccessfulText = null;
    target.textViewSuccessTitle = null;
    target.textViewSuccessMessage = null;
    target.buttonOkay = null;
    target.linearLayoutMainContent = null;

    // Removing the listener stops the button from holding the anonymous listener, which references
    // the fragment.
    buttonLinkExistingCardView.setOnClickListener(null);
    buttonLinkExistingCardView = null;
  }
}
