/*
 * Shows the active passes as one card each in a RecyclerView. The list given to setPasses is kept
 * by reference and read again on every bind. Each bind puts the pass label name in the holder's
 * text view, empties the row container, and adds one row for each usable entry of the
 * organization's pass row configuration, in list order. ConfHelper and PassViewFactory are set
 * through the app component in the constructor, so they are present before any bind.
 */
package co.tallato.use_tickets.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.Pass;
import co.tallato.sdk.model.config.PassViewRowConfiguration;
import co.tallato.sdk.model.config.RowType;
import co.tallato.use_tickets.passview.BaseItemRowHolder;
import co.tallato.use_tickets.passview.PassViewFactory;
import co.tallato.use_tickets.passview.SingleItemRowHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UseTicketsActiveTicketsAdapter extends RecyclerView.Adapter<UseTicketsActiveTicketsAdapter.MyViewHolder> {

	private List<Pass> passes = new ArrayList<>();
	private Context context;

	@Inject
	ConfHelper confHelper;

	@Inject
	PassViewFactory passViewFactory;

	public UseTicketsActiveTicketsAdapter(Context context) {
		this.context = context;
		CustomerMobileApp.Companion.getComponent().inject(this);
	}

	/**
	 * A null list counts as empty, matching getItemCount, which reports zero for it.
	 */
	public boolean isEmpty() {
		if (passes != null) {
			return passes.isEmpty();
		}
		return true;
	}

	/**
	 * Keeps the given list itself rather than a copy and does not notify the RecyclerView, so the
	 * caller has to call a notify method for the change to show.
	 */
	public void setPasses(List<Pass> passes) {
		this.passes = passes;
	}

	@NonNull
	@Override
	public UseTicketsActiveTicketsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.active_tickets_single_row, parent, false);
		return new UseTicketsActiveTicketsAdapter.MyViewHolder(cellView);
	}

	@Override
	public void onBindViewHolder(@NonNull UseTicketsActiveTicketsAdapter.MyViewHolder holder, int position) {

		String passId = passes.get(position).getLabelName();
		holder.bind(passId);

		// The holder's container is cleared first, so a recycled holder drops the rows from its
		// earlier binds.
		holder.singleProduct.removeAllViews();
		List<PassViewRowConfiguration> passViewRowConfigurations = confHelper.getOrganizationPassRowConfigs();

		// An entry is skipped when it is null, has no single-item row, or has an empty item; the
		// rest are added in the order the configuration lists them.
		for (PassViewRowConfiguration rowConfig : passViewRowConfigurations) {
			if (null != rowConfig && null != rowConfig.getSingleItemRowType() && !rowConfig.getSingleItemRowType().getItem().isEmpty()) {
				holder.addSingleItemRow(rowConfig.getSingleItemRowType(), position);
			}
		}
	}

	@Override
	public int getItemCount() {
		if (passes != null) {
			return passes.size();
		}
		return 0;
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {

		TextView passType;
		CardView card;
		LinearLayout singleProduct;

		public MyViewHolder(View view) {
			super(view);
			passType = view.findViewById(R.id.pass_type);
			card = view.findViewById(R.id.card);
			singleProduct = view.findViewById(R.id.single_product);

			card.setOnClickListener(v -> {
			});
		}

		void bind(String passId) {
			passType.setText(passId);
		}

		/**
		 * Builds the row view for the pass at the same adapter position and appends it after the
		 * rows already in the container; a null row type adds nothing.
		 */
		void addSingleItemRow(@Nullable RowType rowType, int position) {
			if (rowType != null) {
				BaseItemRowHolder rowHolder = new SingleItemRowHolder(rowType, card);
				rowHolder.bindPass(passes.get(position), false);
				singleProduct.addView(rowHolder.rootView);
			}
		}
	}
}
