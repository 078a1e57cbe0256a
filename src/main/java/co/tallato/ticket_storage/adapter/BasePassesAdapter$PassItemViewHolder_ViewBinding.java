/*
 * Looks up each view of a pass row by its ID and stores it in the matching field of the view
 * holder, and clears those fields again on unbind. The constructor fills all five fields at once,
 * and unbind may run only once per binding.
 */
package co.tallato.ticket_storage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;

public class BasePassesAdapter$PassItemViewHolder_ViewBinding implements Unbinder {
  private BasePassesAdapter.PassItemViewHolder target;

  @UiThread
  public BasePassesAdapter$PassItemViewHolder_ViewBinding(BasePassesAdapter.PassItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is a required one, so a row layout that lacks one of these IDs or has the wrong
    // view type fails here with an exception. The quoted field name is only used in that
    // exception's message.
    target.title = Utils.findRequiredViewAsType(source, R.id.ticketStorageItem_title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.ticketStorageItem_description, "field 'desc'", TextView.class);
    target.expiration = Utils.findRequiredViewAsType(source, R.id.ticketStorageItem_expiration, "field 'expiration'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.ticketStorageItem_icon, "field 'icon'", ImageView.class);
    target.linearLayoutTicketStorageItemParent = Utils.findRequiredViewAsType(source, R.id.llTicketStorageItemParent, "field 'linearLayoutTicketStorageItemParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePassesAdapter.PassItemViewHolder target = this.target;
    // A second call to unbind finds the target already cleared and throws rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.desc = null;
    target.expiration = null;
    target.icon = null;
    target.linearLayoutTicketStorageItemParent = null;
  }
}
