/*
 * Looks up each view the fragment uses in the inflated source view, stores it in the fragment's
 * fields and wires the create button to the fragment's onClick; unbind undoes all of it. The
 * constructor needs the layout already inflated, and unbind may run only once, since a second call
 * throws IllegalStateException.
 */
package co.tallato.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.flamingo.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public class CreateVirtualCardFragment_ViewBinding implements Unbinder {
  private CreateVirtualCardFragment target;

  private View buttonCreateVirtualCardView;

  @UiThread
  public CreateVirtualCardFragment_ViewBinding(final CreateVirtualCardFragment target, View source) {
    this.target = target;

    // The empty state id comes from the flamingo R, the rest from co.tallato.R; a missing view
    // throws at bind time.
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.emptyStateLayout, "field 'emptyStateLayout'", EmptyStateLayout.class);
    target.spinnerCategory = Utils.findRequiredViewAsType(source, co.tallato.R.id.spinnerCategory, "field 'spinnerCategory'", Spinner.class);
    target.editTextCardNickname = Utils.findRequiredViewAsType(source, co.tallato.R.id.editTextCardNickname, "field 'editTextCardNickname'", TextInputEditText.class);
    View view;
    // The button is fetched as a plain View first so the same reference can be cast into the field
    // and also kept in buttonCreateVirtualCardView, which unbind needs to remove the listener
    // after the field is cleared.
    view = Utils.findRequiredView(source, co.tallato.R.id.buttonCreateVirtualCard, "field 'buttonCreateVirtualCard' and method 'onClick'");
    target.buttonCreateVirtualCard = Utils.castView(view, co.tallato.R.id.buttonCreateVirtualCard, "field 'buttonCreateVirtualCard'", Button.class);
    buttonCreateVirtualCardView = view;
    // The debouncing listener drops clicks that arrive before it is re-enabled after a handled
    // click, so a fast double tap normally sends one create request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.linearLayoutOrderSuccessful = Utils.findRequiredViewAsType(source, co.tallato.R.id.ll_order_successful, "field 'linearLayoutOrderSuccessful'", LinearLayout.class);
    target.imageViewOrderSuccessful = Utils.findRequiredViewAsType(source, co.tallato.R.id.iv_order_successful, "field 'imageViewOrderSuccessful'", ImageView.class);
    target.linearLayoutOrderSuccessfulText = Utils.findRequiredViewAsType(source, co.tallato.R.id.ll_order_success_texts, "field 'linearLayoutOrderSuccessfulText'", LinearLayout.class);
    target.textViewSuccessTitle = Utils.findRequiredViewAsType(source, co.tallato.R.id.tv_order_successful_1, "field 'textViewSuccessTitle'", TextView.class);
    target.textViewSuccessMessage = Utils.findRequiredViewAsType(source, co.tallato.R.id.tv_order_successful_2, "field 'textViewSuccessMessage'", TextView.class);
    target.buttonOkay = Utils.findRequiredViewAsType(source, co.tallato.R.id.btn_my_tickets, "field 'buttonOkay'", Button.class);
    target.linearLayoutMainContent = Utils.findRequiredViewAsType(source, co.tallato.R.id.ll_main_content, "field 'linearLayoutMainContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so any later call fails the null check instead of
    // clearing twice.
    CreateVirtualCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyStateLayout = null;
    target.spinnerCategory = null;
    target.editTextCardNickname = null;
    target.buttonCreateVirtualCard = null;
    target.linearLayoutOrderSuccessful = null;
    target.imageViewOrderSuccessful = null;
    target.linearLayoutOrderSuccessfulText = null;
    target.textViewSuccessTitle = null;
    target.textViewSuccessMessage = null;
    target.buttonOkay = null;
    target.linearLayoutMainContent = null;

    // Removing the listener drops the button's reference to the fragment held by the anonymous
    // click handler.
    buttonCreateVirtualCardView.setOnClickListener(null);
    buttonCreateVirtualCardView = null;
  }
}
