/*
 * Binds the header and footer text views of a card-details menu group holder on top of the
 * bindings made by the base group-holder binding.
 */
package co.tallato.manage;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.dynamicmenu.AbstractMenuGroupAdapter$AbstractMenuGroupHolder_ViewBinding;

public class CardDetailsAdapter$MoreInfoMenuGroupHolder_ViewBinding extends AbstractMenuGroupAdapter$AbstractMenuGroupHolder_ViewBinding {
  private CardDetailsAdapter.MoreInfoMenuGroupHolder target;

  @UiThread
  public CardDetailsAdapter$MoreInfoMenuGroupHolder_ViewBinding(
      CardDetailsAdapter.MoreInfoMenuGroupHolder target, View source) {
    // The base binding runs first, so the base holder's fields are already set before header and
    // footer are looked up.
    super(target, source);

    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.tv_menu_group_header, "field 'header'", TextView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.tv_menu_group_footer, "field 'footer'", TextView.class);
  }

  @Override
  public void unbind() {
    CardDetailsAdapter.MoreInfoMenuGroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws here, before it reaches the base class's unbind.
    this.target = null;

    target.header = null;
    target.footer = null;

    // Own fields are cleared before the base binding clears its fields.
    super.unbind();
  }
}
