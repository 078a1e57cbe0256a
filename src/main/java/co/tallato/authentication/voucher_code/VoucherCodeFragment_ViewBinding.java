/*
 * Binds VoucherCodeFragment's view fields to views in its layout and clears them again. The
 * constructor looks up each field's view by id in source and casts it to the field's type. unbind
 * drops the reference to the fragment and nulls those fields, and a second unbind call throws.
 */
package co.tallato.authentication.voucher_code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.CheckMarkView;
import co.tallato.widgets.LinearRecyclerView;

public class VoucherCodeFragment_ViewBinding implements Unbinder {
  private VoucherCodeFragment target;

  @UiThread
  public VoucherCodeFragment_ViewBinding(VoucherCodeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type. Layout ids must therefore stay in step with the @BindView annotations.
    target.voucherCodeList = Utils.findRequiredViewAsType(source, R.id.voucher_code_list, "field 'voucherCodeList'", LinearRecyclerView.class);
    target.rootScrollLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootScrollLayout'", NestedScrollView.class);
    target.listContainer = Utils.findRequiredViewAsType(source, R.id.list_container, "field 'listContainer'", LinearLayout.class);
    target.authenticationVoucherCode = Utils.findRequiredViewAsType(source, R.id.authentication_voucher_code, "field 'authenticationVoucherCode'", TextView.class);
    target.voucherCodeSuccess = Utils.findRequiredViewAsType(source, R.id.voucher_code_success, "field 'voucherCodeSuccess'", TextView.class);
    // The checkmark id comes from the co.tallato.flamingo resources, not from this module's R.
    target.checkmark = Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.checkmark, "field 'checkmark'", CheckMarkView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind fails at the check above.
    this.target = null;

    // Nulling the fields lets the fragment outlive its views without holding on to them.
    target.voucherCodeList = null;
    target.rootScrollLayout = null;
    target.listContainer = null;
    target.authenticationVoucherCode = null;
    target.voucherCodeSuccess = null;
    target.checkmark = null;
  }
}
