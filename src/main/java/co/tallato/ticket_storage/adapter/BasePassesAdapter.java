/*
 * Shows a list of passes in a RecyclerView, one row per pass, and leaves the row's action icon to
 * subclasses through three hooks: icon drawable, icon description and transfer target. Callers
 * fill the list through addPasses and empty it through clear; the RecyclerView then calls
 * onCreateViewHolder and onBindViewHolder per row. Tapping the icon hands the bound pass and the
 * subclass's target code to the PassIconClickListener. Theme colours and the date format come from
 * the injected ConfHelper, so injection must run in the constructor before any row is bound.
 */
package co.tallato.ticket_storage.adapter;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.Pass;
import co.tallato.sdk.PassEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public abstract class BasePassesAdapter
        extends RecyclerView.Adapter<BasePassesAdapter.PassItemViewHolder> {

    private final PassIconClickListener passIconClickListener;
    /**
     * Positions in this list are the adapter positions; subclasses read it directly in their own
     * onBindViewHolder.
     */
    final List<Pass> passes = new ArrayList<>();
    final Context context;
    @Inject ConfHelper confHelper;

    BasePassesAdapter(@NonNull Context context, @NonNull PassIconClickListener
                      passIconClickListener) {
        // Stable IDs make the RecyclerView rely on getItemId, which derives each ID from the pass
        // UUID.
        setHasStableIds(true);
        // Only the application context is kept, so the adapter does not hold on to the context
        // that was passed in.
        this.context = context.getApplicationContext();
        this.passIconClickListener = passIconClickListener;
        // Fills confHelper; onBindViewHolder dereferences it, so this must finish before the first
        // bind.
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public PassItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ticket_storage_view, parent,
                false);
        return new PassItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PassItemViewHolder holder, int position) {
        Pass pass = passes.get(position);

        // Every bind resets icon, description and click action, so a recycled holder never keeps
        // another subclass state or another pass's listener.
        holder.icon.setImageResource(getIconRes());
        holder.icon.setContentDescription(
                context.getString(getIconDescription()));
        // The lambda captures this row's pass, so a tap transfers the pass bound at that moment.
        holder.icon.setOnClickListener(
                view -> passIconClickListener.transferPass(pass, getTransferTarget()));

        // The label is chosen by the device language code alone, for example "en" rather than a
        // full locale.
        holder.title.setText(pass.getLabelName(Locale.getDefault().getLanguage()));
        holder.desc.setText(getEventName(pass));

        Calendar expiration = pass.getExpiration();
        // With no expiration, the expiration view is hidden so a recycled holder shows no date.
        if (expiration != null) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            CharSequence dateString = confHelper.getDateDisplayFormat().format(expiration.getTime
                    ());
            spannableStringBuilder.append(context.getString(R.string
                    .ticket_storage_use_by_XXX, dateString));
            // If the formatted string comes out empty, the view is hidden instead of showing a
            // blank line.
            if (spannableStringBuilder.length() == 0) {
                holder.expiration.setVisibility(View.GONE);
            } else {
                holder.expiration.setVisibility(View.VISIBLE);
                holder.expiration.setText(spannableStringBuilder, TextView
                        .BufferType.SPANNABLE);
            }
        } else {
            holder.expiration.setVisibility(View.GONE);
        }
        // Colours are applied on every bind, so a theme change in ConfHelper reaches rows as they
        // are rebound.
        holder.linearLayoutTicketStorageItemParent.setBackgroundColor(confHelper
                .getDataThemeBackgroundColor());
        holder.expiration.setTextColor(confHelper.getDataThemePrimaryTextColor());
        holder.desc.setTextColor(confHelper.getDataThemePrimaryTextColor());
        holder.title.setTextColor(confHelper.getDataThemePrimaryTextColor());
    }

    @NonNull
    private String getEventName(Pass pass) {
        // Only the first pass event names the row; a pass with no events gets an empty
        // description.
        return pass.getPassEvents().size() == 0 ? "" : ((PassEvent) pass.getPassEvents().get(0)).getEvent()
                .getName();
    }

    @Override
    public int getItemCount() {
        return passes.size();
    }

    @Override
    public long getItemId(int position) {
        // The ID is the hash of the UUID string, so the same pass keeps the same ID across
        // reloads.
        return passes.get(position).getUuid().hashCode();
    }

    @DrawableRes
    protected abstract int getIconRes();

    @StringRes
    protected abstract int getIconDescription();

    protected abstract int getTransferTarget();

    public void addPasses(@NonNull List<Pass> passes) {
        // The start position is taken before appending: with 3 rows and 2 new passes, rows 3 and 4
        // are announced as inserted.
        int pos = this.passes.size();
        this.passes.addAll(passes);
        notifyItemRangeInserted(pos, passes.size());
    }

    public void clear() {
        passes.clear();
        // A full refresh is signalled because every row is gone.
        notifyDataSetChanged();
    }

    /**
     * toWhichStorage receives the value of the adapter's getTransferTarget.
     */
    public interface PassIconClickListener {
        void transferPass(Pass pass, int toWhichStorage);
    }

    static class PassItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ticketStorageItem_title) TextView title;
        @BindView(R.id.ticketStorageItem_description) TextView desc;
        @BindView(R.id.ticketStorageItem_expiration) TextView expiration;
        @BindView(R.id.ticketStorageItem_icon) ImageView icon;
        @BindView(R.id.llTicketStorageItemParent) LinearLayout linearLayoutTicketStorageItemParent;

        PassItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
