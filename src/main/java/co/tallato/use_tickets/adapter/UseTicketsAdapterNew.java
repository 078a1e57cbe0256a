/*
 * Lists passes as cards in a RecyclerView and offers methods to add, replace, move and look up
 * passes in the list it holds. Each bind clears the holder's rows and the shared accessibility
 * text. It then adds a display name row, a dummy row when the configuration lacks row zero, and
 * the configured rows sorted by row number, and finally sets the pass image and the visibility of
 * the more-dots control. The row-zero check runs once in the constructor after injection. The
 * click listener and pass type reach holders only as they are created, so both must be set before
 * the list first lays out.
 */
package co.tallato.use_tickets.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.Pass;
import co.tallato.sdk.model.config.ChildOrganization;
import co.tallato.sdk.model.config.PassViewRowConfiguration;
import co.tallato.sdk.model.config.RowType;
import co.tallato.use_tickets.passview.PassViewFactory;
import co.tallato.use_tickets.passview.SingleItemRowHolder;
import co.tallato.use_tickets.viewholder.SingleItemViewHolder;
import co.tallato.widgets.GlideRotationTransformation;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.inject.Inject;

import timber.log.Timber;

public class UseTicketsAdapterNew extends RecyclerView.Adapter<SingleItemViewHolder> {

	private List<Pass> passes = new ArrayList<>();
	private Set<Integer> pos = new HashSet<>();
	private Context context;
	private Enum passType;
	private ClickListener clickListener;
	/**
	 * Only the most recently created holder; setPasses updates it directly, while every holder
	 * gets the current list again in onBindViewHolder.
	 */
	private SingleItemViewHolder viewHolder;
	private boolean isRowZeroPresent;

	@Inject
	ConfHelper confHelper;

	@Inject
	PassViewFactory passViewFactory;

	public UseTicketsAdapterNew(Context context) {
		this.context = context;
		CustomerMobileApp.Companion.getComponent().inject(this);

		// Must follow inject, because the check reads the configuration through confHelper;
		// configuration changes made later are not seen.
		isRowZeroPresent = isRowZeroPresentInConfig();
	}

	/**
	 * True when some config defines row number 0 with a non-empty item; like the bind loop it
	 * skips a null single-item row.
	 */
	private boolean isRowZeroPresentInConfig() {
		List<PassViewRowConfiguration> passViewRowConfigurations = confHelper.getOrganizationPassRowConfigs();
		for (PassViewRowConfiguration rowConfig : passViewRowConfigurations) {
			if (null != rowConfig && null != rowConfig.getSingleItemRowType() && rowConfig.getSingleItemRowType().getRowNumber() == 0 && !rowConfig.getSingleItemRowType().getItem().isEmpty()) {
				return true;
			}
		}

		return false;
	}

	public boolean isEmpty() {
		if (passes != null) {
			return passes.isEmpty();
		}
		return true;
	}

	public void setPasses(List<Pass> passes) {
		this.passes = passes;
		if (null != viewHolder) {
			viewHolder.setPasses(passes);
		}
	}

	/**
	 * Appends each given pass the list does not already contain by equals, keeping the existing
	 * order; it writes into the list passed to setPasses and does not notify the RecyclerView.
	 */
	public void addPasses(Set<Pass> passes) {
		for (Pass pass : passes) {
			if (!this.passes.contains(pass)) {
				this.passes.add(pass);
			}
		}
	}

	/**
	 * When the new pass is USING, a listed pass equal to it is removed. When it is USABLE or
	 * locked for status using, every listed pass with the same UUID gets a locked reason: -1 for
	 * USABLE, checked first, and 1 otherwise. Other statuses leave the list alone, and no branch
	 * notifies the view.
	 */
	public void replace(Pass newPass) {
		if (newPass.getStatus().equals("USING")) {
			passes.remove(newPass);
		} else if (newPass.getStatus().equals("USABLE") || newPass.getLockedForStatusUsing()) {
			for (Pass pass : passes) {
				if (pass.getUuid().equals(newPass.getUuid()) && newPass.getStatus().equals("USABLE")) {
					pass.setLockedReason(-1);
				} else if (pass.getUuid().equals(newPass.getUuid()) && newPass.getLockedForStatusUsing()) {
					pass.setLockedReason(1);
				}
			}
		}
	}

	/**
	 * Linear scan that returns the first pass whose UUID is exactly equal, or null when none
	 * matches.
	 */
	public Pass getPassWithUUID(String passUuid) {
		for (Pass pass : passes) {
			if (pass.getUuid().equals(passUuid)) {
				return pass;
			}
		}
		return null;
	}

	/**
	 * Removes an equal pass if there is one and appends the given pass, so an updated pass moves
	 * to the end of the list.
	 */
	public void updateActivePasses(Pass pass) {
		if (passes.contains(pass)) {
			passes.remove(pass);
		}
		passes.add(pass);
	}

	public void clearPasses() {
		passes.clear();
		notifyDataSetChanged();
	}

	public void setPassType(Enum passType) {
		this.passType = passType;
	}

	@NonNull
	@Override
	public SingleItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.available_tickets_single_row, parent, false);
		viewHolder = new SingleItemViewHolder(cellView);
		viewHolder.setClickListener(clickListener);
		viewHolder.setPasses(passes);
		viewHolder.setPassType(passType);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(@NonNull SingleItemViewHolder holder, int position) {
		Pass pass = passes.get(position);
		holder.setPasses(passes);
		holder.bind(pass);
		holder.removeRows();
		clearAccessibilityText();

		// A dummy row takes row zero when the configuration does not define one
		if (!isRowZeroPresent) {
			// The display name row is always added first, ahead of the dummy row and every
			// configured row.
			holder.addSingleItemRow(getPassDisplayNameRowType(), position);
			holder.addSingleItemRow(getDummyRow(), position);
		} else {
			holder.addSingleItemRow(getPassDisplayNameRowType(), position);
		}

		// Keying by row number puts the configured rows in ascending order; when two entries share
		// a number, the later one replaces the earlier. For row numbers 3, 1, 3 in config order,
		// two rows are added: 1, then the last 3.
		TreeMap<Integer, RowType> orderedRows = new TreeMap<>();
		List<PassViewRowConfiguration> passViewRowConfigurations = confHelper.getOrganizationPassRowConfigs();
		for (PassViewRowConfiguration rowConfig : passViewRowConfigurations) {
			if (null != rowConfig && null != rowConfig.getSingleItemRowType() && !rowConfig.getSingleItemRowType().getItem().isEmpty()) {
				orderedRows.put(rowConfig.getSingleItemRowType().getRowNumber(), rowConfig.getSingleItemRowType());
			}
		}

		for (Map.Entry<Integer, RowType> entry : orderedRows.entrySet()) {
			holder.addSingleItemRow(entry.getValue(), position);
		}
		setPassImage(holder, pass);

		// && binds tighter than ||, so the dots show whenever repurchase is enabled, or when
		// transfer is enabled and the pass is not USING. A USING pass without repurchase hides
		// them but keeps their space.
		if (pass.isProductRepurchaseEnabled() || confHelper.isEnableTransferPassInUseTicket() && !pass.getStatus().equals("USING")) {
			holder.getMoreDots().setVisibility(View.VISIBLE);
		} else {
			holder.getMoreDots().setVisibility(View.INVISIBLE);
		}
	}

	private void clearAccessibilityText() {
		SingleItemRowHolder.accessibilityText.setLength(0);
	}

	private RowType getPassDisplayNameRowType() {
		RowType product = new RowType();
		product.setRowNumber(-1);
		product.setItem("pass_display_name");
		return product;
	}

	private RowType getDummyRow() {
		RowType product = new RowType();
		product.setRowNumber(0);
		product.setItem("dummy");
		return product;
	}

	/**
	 * The background starts as the header theme color; a pass theme color replaces it, and a color
	 * that fails to parse leaves the default.
	 */
	private void setPassImage(SingleItemViewHolder holder, Pass pass) {
		int mPassBackgroundColor = confHelper.getHeaderThemeBackgroundColor();
		String uuid = confHelper.getOrganization().getUuid();
		uuid = uuid.replaceAll("-", "_");
		if (pass.getTheme() != null && pass.getTheme().getBackgroundColor() != null) {
			try {
				mPassBackgroundColor = confHelper.parseColor(pass.getTheme().getBackgroundColor());
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		} else {

			// Used only when the pass has no theme color. A child organization whose UUID equals
			// the issuer's user UUID supplies both the image UUID and the header color, and the
			// last match wins. Any failure is logged and ends the loop with earlier values kept,
			// so the UUID can change while the color does not.
			if (confHelper.getChildOrganizations().size() > 0) {
				try {
					for (ChildOrganization childOrganization : confHelper.getChildOrganizations()) {
						if (childOrganization.getUuid().equals(pass.getIssuer().getUserUuid())) {
							uuid = childOrganization.getUuid();
							uuid = uuid.replaceAll("-", "_");
							mPassBackgroundColor = confHelper.parseColor(childOrganization.getBranding().getThemes().getHeaderTheme().getBackgroundColor());
						}
					}
				} catch (Exception e) {
					Timber.e("Failure to get drawable id. %s", e.toString());
				}
			}

		}
		holder.getProductImage().setBackgroundColor(mPassBackgroundColor);
		Drawable drawable = confHelper.getDrawableByName("wide_" + uuid);
		String name = "wide_" + uuid;

		if (null == drawable) {
			name = "wide_" + CustomerMobileApp.Companion.getConf().getOrganization().getUuid().replaceAll("-", "_");
		}

		// A product image path on the pass is loaded in place of the organization drawable; either
		// image is faded in and rotated by -90 degrees.
		if (pass.getProductImagePath() != null && !pass.getProductImagePath().isEmpty()) {
			Glide.with(context).load(pass.getProductImagePath()).animate(android.R.anim.fade_in).transform(new GlideRotationTransformation(context, -90)).into(holder.getProductImage());
		} else if (name != null) {
			Glide.with(context).load(context.getResources().getIdentifier(name, "drawable",
							context.getPackageName())).animate(android.R.anim.fade_in).transform(new GlideRotationTransformation(context, -90)).into(holder.getProductImage());
		}
	}

	@Override
	public int getItemCount() {
		if (passes != null) {
			return passes.size();
		}
		return 0;
	}

	public void setClickListener(ClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public interface ClickListener {
		void onClick(Pass pass, LinearLayout singleProduct, int position);
		void onMoreDotsClick(Pass pass);
	}
}
