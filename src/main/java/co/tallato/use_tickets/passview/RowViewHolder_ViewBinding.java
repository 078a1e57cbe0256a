/*
 * Connects RowViewHolder's bound fields to views found by id under the given source view, and
 * later disconnects them. The constructor looks up each of the five ids, checks that the view
 * exists and has the expected type, and assigns it to the matching field. unbind sets those fields
 * back to null.
 */
package co.tallato.use_tickets.passview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;

public class RowViewHolder_ViewBinding implements Unbinder {
  private RowViewHolder target;

  @UiThread
  public RowViewHolder_ViewBinding(RowViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException naming the quoted field if the id
    // is missing from source. A layout without these ids therefore fails at bind time.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.linearLayoutPassViewOverlay = Utils.findRequiredViewAsType(source, R.id.ll_pass_view_overlay, "field 'linearLayoutPassViewOverlay'", LinearLayout.class);
    target.lockIcon = Utils.findRequiredViewAsType(source, R.id.unavailable_icon, "field 'lockIcon'", ImageView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.lockText = Utils.findRequiredViewAsType(source, R.id.unavailable_text, "field 'lockText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RowViewHolder target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.linearLayoutPassViewOverlay = null;
    target.lockIcon = null;
    target.card = null;
    target.lockText = null;
  }
}
