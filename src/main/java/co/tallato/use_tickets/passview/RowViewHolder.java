/*
 * Builds one pass card for a RecyclerView list from a configurable stack of row holders, and binds
 * either a Pass or a FareMedium to it. The adapter first calls the add methods to append row
 * holders, then calls bindPass or bindFareMedium. Those colour the card and hand the same data to
 * every row, in the order the rows were added. For passes it also shows or hides a dark overlay
 * with a lock icon and message, chosen from the unavailable flag, the enabler-restriction flag and
 * the pass's locked reason. Selection state lives in the optional checkmark row.
 */
package co.tallato.use_tickets.passview;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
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
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.Pass;
import co.tallato.sdk.model.config.ChildOrganization;
import co.tallato.sdk.model.config.RowType;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class RowViewHolder extends RecyclerView.ViewHolder {

    /**
     * Row holders in the order they were added; this is both their top-to-bottom order in
     * rootLayout and the order in which bind calls reach them.
     */
    public final LinkedList<BaseItemRowHolder> rows = new LinkedList<>();
    @Inject public ConfHelper confHelper;
    @BindView(R.id.root_layout) public LinearLayout rootLayout;
    @BindView(R.id.ll_pass_view_overlay) LinearLayout linearLayoutPassViewOverlay;
    @BindView(R.id.unavailable_icon) public ImageView lockIcon;
    @BindView(R.id.card) public CardView card;
    @BindView(R.id.unavailable_text) TextView lockText;
    /**
     * Set only by addCheckmarkRow and null otherwise, which setSelected tolerates and isSelected
     * does not.
     */
    private CheckmarkItemRowHolder checkmarkItemRowHolder;

    RowViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_view, parent, false));

        // Injection runs before any bind call, so confHelper is already set when bindPass or
        // bindFareMedium reads colours from it.
        CustomerMobileApp.Companion.getComponent().inject(this);
        // The item view is the card itself, so every bound id sits inside the card.
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null type adds nothing, so the card simply has one row fewer. The row is inflated with
     * card as its layout parent but is placed into rootLayout. The other add methods below follow
     * the same pattern with a different row holder class.
     */
    void addOriginDestinationItemRow(@Nullable RowType type) {

        if (type != null) {
            BaseItemRowHolder itemRowHolder = new OriginDestinationItemRowHolder(type, card);
            rows.add(itemRowHolder);
            rootLayout.addView(itemRowHolder.rootView);
        }

    }

    void addDoubleItemRow(@Nullable RowType type) {

        if (type != null) {
            BaseItemRowHolder itemRowHolder = new DoubleItemRowHolder(type, card);
            rows.add(itemRowHolder);
            rootLayout.addView(itemRowHolder.rootView);
        }
    }

    void addSingleItemRow(@Nullable RowType type) {

        if (type != null) {
            BaseItemRowHolder itemRowHolder = new SingleItemRowHolder(type, card);
            rows.add(itemRowHolder);
            rootLayout.addView(itemRowHolder.rootView);
        }
    }

    void addSimpleItemRow(@Nullable RowType type) {

        if (type != null) {
            BaseItemRowHolder itemRowHolder = new SimpleItemRowHolder(type, card);
            rows.add(itemRowHolder);
            rootLayout.addView(itemRowHolder.rootView);
        }
    }

    void addImageRowType(@Nullable RowType type) {

        if (type != null) {
            BaseItemRowHolder itemRowHolder = new ImageViewRowHolder(type, card);
            rows.add(itemRowHolder);
            rootLayout.addView(itemRowHolder.rootView);
        }
    }

    /**
     * Unlike the other add methods, this takes no type and always appends a row. A second call
     * would append another checkmark row, and the field would then track only the newest one.
     */
    void addCheckmarkRow() {

        checkmarkItemRowHolder = new CheckmarkItemRowHolder(card);
        rows.add(checkmarkItemRowHolder);
        rootLayout.addView(checkmarkItemRowHolder.rootView);
    }

    public void bindPass(@NonNull Pass pass, boolean isUnavailable) {

        // Treats the pass as not enabler-restricted.
        bindPass(pass, isUnavailable, false);
    }

    public void bindPass(@NonNull Pass pass, boolean isUnavailable, boolean isEnablerRestricted) {

        try {

            // The loop has no break, so when several child organizations share the issuer's uuid,
            // the last match decides the colour.
            ChildOrganization componentOrganization = null;
            List<ChildOrganization> childOrganizations = confHelper.getChildOrganizations();

            for (ChildOrganization organization : childOrganizations) {

                if (Objects.equals(organization.getUuid(), pass.getIssuer().getUserUuid())) {

                    componentOrganization = organization;
                }
            }

            // With a matching organization, the card takes that organization's header theme
            // background. With none, it takes the pass theme's colour string, e.g. "#336699"
            // parsed by Color.parseColor.
            if (componentOrganization != null) {

                String headerBackgroundColor = componentOrganization.getBranding().getThemes().getHeaderTheme().getBackgroundColor();
                card.setCardBackgroundColor(Color.parseColor(headerBackgroundColor));
            } else {

                card.setCardBackgroundColor(Color.parseColor(pass.getTheme().backgroundColor));
            }
        } catch (Exception e) {

            // Any exception above falls back to the app's header theme background. Examples
            // include a null issuer, a null link in the branding chain, or a colour string
            // Color.parseColor cannot parse.
            card.setCardBackgroundColor(confHelper.getHeaderThemeBackgroundColor());
        }

        if (isUnavailable || isEnablerRestricted) {

            // Alpha 150 of 255 makes the black overlay about 59% opaque over the card.
            linearLayoutPassViewOverlay.setBackground(new ColorDrawable(ColorUtils.setAlphaComponent(Color.BLACK, 150)));
            lockIcon.setVisibility(View.VISIBLE);
            lockText.setVisibility(View.VISIBLE);

            // When both flags are true, the unavailable message wins over the enabler-restriction
            // message.
            if (isUnavailable) {
                bindUnavailableOverlay(pass);
            } else {
                bindEnablerRestriction(pass);
            }
        } else {

            // Clearing the overlay matters because holders are recycled and may still show the
            // previous pass's lock state.
            linearLayoutPassViewOverlay.setBackground(null);
            lockIcon.setVisibility(View.GONE);
            lockText.setVisibility(View.GONE);
        }

        for (BaseItemRowHolder baseRow : rows) {

            // Rows receive only isUnavailable, not isEnablerRestricted, so a restricted but
            // available pass binds its rows as available.
            baseRow.bindPass(pass, isUnavailable);
        }
    }

    public void bindFareMedium(@NonNull FareMedium fareMedium) {

        // Fare media always use the accent theme background; the overlay, lock icon and lock text
        // stay as the last bindPass set them.
        card.setCardBackgroundColor(confHelper.getAccentThemeBacgroundColor());

        for (BaseItemRowHolder baseRow : rows) {

            baseRow.bindFareMedium(fareMedium);
        }
    }

    private void bindEnablerRestriction(Pass pass) {

        try {

            // If applying white throws, the lock icon and text fall back to the accent theme's
            // primary text colour.
            lockIcon.setImageTintList(ColorStateList.valueOf(Color.WHITE));
            lockText.setTextColor(Color.WHITE);
        } catch (Exception e) {

            lockIcon.setImageTintList(ColorStateList.valueOf(confHelper.getAccentThemePrimaryTextColor()));
            lockText.setTextColor(confHelper.getAccentThemePrimaryTextColor());
        }

        // Icon and message are fixed here, unlike the unavailable overlay, which depends on the
        // locked reason.
        lockIcon.setImageResource(R.drawable.add_ticket_material);
        lockText.setText(R.string.use_ticket_add_on_ticket);
    }

    private void bindUnavailableOverlay(@NonNull Pass pass) {

        try {

            // Same white-with-fallback colouring as bindEnablerRestriction.
            lockIcon.setImageTintList(ColorStateList.valueOf(Color.WHITE));
            lockText.setTextColor(Color.WHITE);
        } catch (Exception e) {

            lockIcon.setImageTintList(ColorStateList.valueOf(confHelper.getAccentThemePrimaryTextColor()));
            lockText.setTextColor(confHelper.getAccentThemePrimaryTextColor());
        }

        // Each listed reason selects its own icon and message, and -1 clears both. Any other value
        // matches no case, so the icon and text keep whatever an earlier bind left in them.
        switch (pass.getLockedReason()) {

            case -1:
                lockIcon.setImageDrawable(null);
                lockText.setText("");
                break;
            case 1:
                lockIcon.setImageResource(R.drawable.locked_material);
                lockText.setText(R.string.use_tickets_saved_elsewhere);
                break;
            case 5:
                lockIcon.setImageResource(R.drawable.outdated_ticket_material);
                lockText.setText(R.string.use_tickets_redownload_required);
                break;
            case 4:
                lockIcon.setImageResource(R.drawable.time_restricted_material);
                lockText.setText(R.string.use_tickets_time_restriction);
                break;
            case 3:
                lockIcon.setImageResource(R.drawable.locked_material);
                lockText.setText(R.string.use_tickets_data_error);
                break;
            case 6:
                lockIcon.setImageResource(R.drawable.photo_restricted_material);
                lockText.setText(R.string.account_photo_required);
                break;
            case 2:
                lockIcon.setImageResource(R.drawable.download_pass_material);
                lockText.setText(R.string.loading);
                break;
        }
    }

    public void setSelected(boolean selected) {

        // Without a checkmark row, the requested selection is ignored.
        if (checkmarkItemRowHolder != null) {

            checkmarkItemRowHolder.setSelected(selected);
        }
    }

    public void toggleSelection() {

        // Reads the current state through isSelected, so this too needs a checkmark row.
        setSelected(!isSelected());
    }

    public boolean isSelected() {

        // Requires addCheckmarkRow to have been called first; without it the field is null and
        // this call throws NullPointerException.
        return checkmarkItemRowHolder.isSelected();
    }
}
