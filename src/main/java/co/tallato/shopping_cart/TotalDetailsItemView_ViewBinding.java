/*
 * Looks up TotalDetailsItemView's child views by id and assigns them to the view's fields, and
 * clears them again on unbind. unbind may be called only once per binding object.
 */
package co.tallato.shopping_cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;

public class TotalDetailsItemView_ViewBinding implements Unbinder {
	private TotalDetailsItemView target;

	@UiThread
	public TotalDetailsItemView_ViewBinding(TotalDetailsItemView target) {
		// Uses the target view itself as the root to search for children.
		this(target, target);
	}

	@UiThread
	public TotalDetailsItemView_ViewBinding(TotalDetailsItemView target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is absent under source or the view has a
		// different type. The quoted field name is used in that error message.
		target.textViewDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'textViewDetail'", TextView.class);
		target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'textViewPrice'", TextView.class);
		target.linearLayoutTotalDetailsView = Utils.findRequiredViewAsType(source, R.id.llTotalDetailsView, "field 'linearLayoutTotalDetailsView'", LinearLayout.class);
		target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", TextView.class);
		target.originDestination = Utils.findRequiredViewAsType(source, R.id.origindestination, "field 'originDestination'", TextView.class);
		target.subscribe = Utils.findRequiredViewAsType(source, R.id.subscribe, "field 'subscribe'", TextView.class);
		target.licenseSpotTV = Utils.findRequiredViewAsType(source, R.id.licenseSpotTV, "field 'licenseSpotTV'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		TotalDetailsItemView target = this.target;
		// The target reference is read and cleared before the fields are nulled, so a second
		// unbind throws instead of running twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.textViewDetail = null;
		target.textViewPrice = null;
		target.linearLayoutTotalDetailsView = null;
		target.quantity = null;
		target.originDestination = null;
		target.subscribe = null;
		target.licenseSpotTV = null;
	}
}
