/*
 * Connects the six views of the account management layout to the fragment's fields and releases
 * them on unbind. The constructor looks up each id in the source view; Butter Knife's
 * findRequiredViewAsType fails straight away, naming the field, if a view is missing or of the
 * wrong type. unbind nulls every field and drops the target, so a second call throws.
 */
package co.tallato.authentication.account_management;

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

public class AccountManagementFragment_ViewBinding implements Unbinder {
  private AccountManagementFragment target;

  @UiThread
  public AccountManagementFragment_ViewBinding(AccountManagementFragment target, View source) {
    this.target = target;

    target.accountManagementList = Utils.findRequiredViewAsType(source, R.id.account_management_list, "field 'accountManagementList'", LinearRecyclerView.class);
    target.rootScrollLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootScrollLayout'", NestedScrollView.class);
    target.listContainer = Utils.findRequiredViewAsType(source, R.id.list_container, "field 'listContainer'", LinearLayout.class);
    target.authAccountManagement = Utils.findRequiredViewAsType(source, R.id.authentication_account_management, "field 'authAccountManagement'", TextView.class);
    target.authSuccess = Utils.findRequiredViewAsType(source, R.id.account_management_success, "field 'authSuccess'", TextView.class);
    // This id comes from co.tallato.flamingo.R rather than the app's own R class.
    target.checkmark = Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.checkmark, "field 'checkmark'", CheckMarkView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManagementFragment target = this.target;
    // A second unbind is rejected instead of being ignored silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the instance no longer
    // holds the fragment.
    this.target = null;

    target.accountManagementList = null;
    target.rootScrollLayout = null;
    target.listContainer = null;
    target.authAccountManagement = null;
    target.authSuccess = null;
    target.checkmark = null;
  }
}
