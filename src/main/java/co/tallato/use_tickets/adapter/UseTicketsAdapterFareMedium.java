/*
 * Lists fare media as cards in a RecyclerView. Each bind clears the holder's rows and the shared
 * accessibility text, puts an IMAGE row at the top, adds the rows from the organization's fare
 * medium configuration, then loads a rotated organization image into the product image. Two lists
 * are kept: passes, which drives the display, and fareMedia, a private copy filled by
 * addFareMedia. updateFareMedium edits fareMedia and then pushes a copy of it into passes.
 */
package co.tallato.use_tickets.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.model.config.PassViewRowConfiguration;
import co.tallato.sdk.model.config.RowType;
import co.tallato.use_tickets.passview.PassViewFactory;
import co.tallato.use_tickets.passview.SingleItemRowHolder;
import co.tallato.use_tickets.viewholder.FareMediumViewHolder;
import co.tallato.widgets.GlideRotationTransformation;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UseTicketsAdapterFareMedium extends RecyclerView.Adapter<FareMediumViewHolder> {

	private List<FareMedium> passes = new ArrayList<>();
	private final List<FareMedium> fareMedia = new ArrayList<>();
	private Context context;
	/**
	 * The most recently created holder, which setPasses keeps in step with a new list; other
	 * holders receive the list again when they are bound.
	 */
	private FareMediumViewHolder viewHolder;

	@Inject
	ConfHelper confHelper;

	@Inject
	PassViewFactory passViewFactory;

	public UseTicketsAdapterFareMedium(Context context) {
		this.context = context;
		CustomerMobileApp.Companion.getComponent().inject(this);
	}

	public boolean isEmpty() {
		if (passes != null) {
			return passes.isEmpty();
		}
		return true;
	}

	public void setPasses(List<FareMedium> passes) {
		this.passes = passes;
		if (null != viewHolder) {
			viewHolder.setPasses(passes);
		}
	}

	/**
	 * Copies the entries into the adapter's own list, replacing its earlier contents; nothing
	 * changes on screen until updateFareMedium pushes that list into passes.
	 */
	public void addFareMedia(List<FareMedium> list) {
		fareMedia.clear();
		fareMedia.addAll(list);
	}

	@NonNull
	@Override
	public FareMediumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fare_medium_single_row, parent, false);
		viewHolder = new FareMediumViewHolder(cellView);
		viewHolder.setPasses(passes);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(@NonNull FareMediumViewHolder holder, int position) {

		FareMedium fareMedium = passes.get(position);
		holder.setPasses(passes);
		holder.removeRows();
		// The accessibility text is static and shared by all row holders, so it is reset to empty
		// before this fare medium's rows are built.
		SingleItemRowHolder.accessibilityText.setLength(0);

		// Ensure IMAGE is added on top
		RowType imageRow = new RowType();
		imageRow.setItem("IMAGE");
		holder.addSingleItemRow(imageRow, position);

		List<PassViewRowConfiguration> passViewRowConfigurations = confHelper.getOrganizationFareMediumConfigs();
		// Unlike the IMAGE row, these rows follow the configuration's list order; entries with no
		// single-item row or an empty item are skipped.
		for (PassViewRowConfiguration rowConfig : passViewRowConfigurations) {
			if (null != rowConfig && null != rowConfig.getSingleItemRowType() && !rowConfig.getSingleItemRowType().getItem().isEmpty()) {
				holder.addSingleItemRow(rowConfig.getSingleItemRowType(), position);
			}
		}
		setPassImage(holder, fareMedium);
	}

	private void setPassImage(FareMediumViewHolder holder, FareMedium pass) {
		int mPassBackgroundColor = confHelper.getDataThemeAccentColor();
		String name = confHelper.getOrganization().getUuid();
		name = name.replaceAll("-", "_");
		holder.getProductImage().setBackgroundColor(mPassBackgroundColor);
		// Drawable names swap dashes for underscores, so an organization UUID such as ab-cd looks
		// for wide_ab_cd; when the helper finds no such drawable, the name is rebuilt from the app
		// configuration's organization instead.
		Drawable drawable = confHelper.getDrawableByName("wide_" + name);
		name = "wide_" + name;

		if (null == drawable) {
			name = "wide_" + CustomerMobileApp.Companion.getConf().getOrganization().getUuid().replaceAll("-", "_");
		}
		Glide.with(context).load(context.getResources().getIdentifier(name, "drawable",
						context.getPackageName())).animate(android.R.anim.fade_in).transform(new GlideRotationTransformation(context, -90)).into(holder.getProductImage());
	}

	@Override
	public int getItemCount() {
		if (passes != null) {
			return passes.size();
		}
		return 0;
	}

	public void updateFareMedium(FareMedium fareMedium) {
		// Replaces the first entry whose UUID matches ignoring case, then shows a copy of the
		// whole fareMedia list; with no match nothing changes and no refresh happens.
		for (int i = 0; i < fareMedia.size(); i++) {
			if (fareMedium.getUuid().equalsIgnoreCase(fareMedia.get(i).getUuid())) {
				fareMedia.set(i, fareMedium);
				setPasses(new ArrayList<>(fareMedia));
				notifyDataSetChanged();
				break;
			}
		}
	}
}
