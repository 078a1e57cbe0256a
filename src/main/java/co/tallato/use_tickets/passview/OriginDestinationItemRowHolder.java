/*
 * Renders one pass row with a left and a right field, each showing an origin, destination or zone
 * value chosen by the row configuration. bindPass first colours the headers and values, from the
 * pass theme when there is one and from the configured header colour otherwise. It then fills the
 * left side and the right side through bindPassItem. bindPassItem maps the configured item name to
 * a header string and a pass attribute and writes both through setLeftItemValue or
 * setRightItemValue. Fare medium binding does nothing here.
 */
package co.tallato.use_tickets.passview;

import android.graphics.Color;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.graphics.ColorUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.R;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.sdk.Pass;
import co.tallato.sdk.model.config.RowType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OriginDestinationItemRowHolder extends BaseItemRowHolder {
    @BindView(R.id.origin_destination_item_pass_root) LinearLayout originDestinationItemPassRoot;
    @BindView(R.id.left_frame) LinearLayout leftFrame;
    @BindView(R.id.meta_pass_item_header_left) TextView metaPassItemHeaderLeft;
    @BindView(R.id.meta_pass_item_value_left) TextView metaPassItemValueLeft;
    @BindView(R.id.image_view) ImageView imageView;
    @BindView(R.id.right_frame) LinearLayout rightFrame;
    @BindView(R.id.meta_pass_item_header_right) TextView metaPassItemHeaderRight;
    @BindView(R.id.meta_pass_item_value_right) TextView metaPassItemValueRight;

    /**
     * Side constants passed to bindPassItem and limited to these two values by the Side annotation
     * below.
     */
    private static final int LEFT = 0;
    private static final int RIGHT = 1;

    /**
     * Supplies the item names for each side through getLeftItem and getRightItem.
     */
    private final RowType originDestinationItemRowType;

    OriginDestinationItemRowHolder(@NonNull RowType originDestinationItemRowType,
                                   @NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.origin_destination_item_pass_view, parent, false));
        ButterKnife.bind(this, rootView);
        this.originDestinationItemRowType = originDestinationItemRowType;
    }

    @Override
    public void bindFareMedium(FareMedium fareMedium) {
    }

    @Override
    public void bindPass(@NonNull Pass pass, boolean isCheckmarkVisible) {
        // Colours are applied to both sides before any text is set. A side whose item name matches
        // no case still gets the colour, but its text stays as it was.
        themeItems(pass);
        bindPassItem(LEFT, pass);
        bindPassItem(RIGHT, pass);
    }

    private void themeItems(@Nullable Pass pass) {
        if (pass != null && pass.getTheme() != null) {
            // parseColor reads a colour string such as #RRGGBB and throws IllegalArgumentException
            // for a string it cannot read.
            int colorPrimary = Color.parseColor(pass.getTheme().primaryTextColor);
            // setAlphaComponent keeps the colour channels and replaces only the alpha byte:
            // 0xFF336699 becomes 0xCC336699, since 204 is 0xCC.
            int colorPrimarySecondary = ColorUtils.setAlphaComponent(colorPrimary, 204); // 80% opacity

            metaPassItemHeaderLeft.setTextColor(colorPrimarySecondary);
            metaPassItemHeaderRight.setTextColor(colorPrimarySecondary);
            metaPassItemValueLeft.setTextColor(colorPrimary);
            metaPassItemValueRight.setTextColor(colorPrimary);
        } else {
            // Without a pass or a theme, the configured header text colour is used, with the same
            // split: translucent headers and opaque values.
            int themeHeaderColor = confHelper.getHeaderThemePrimaryTextColor();
            int themeSecondaryHeaderColor = ColorUtils.setAlphaComponent(
                    themeHeaderColor, 204); // 80% opacity

            metaPassItemHeaderLeft.setTextColor(themeSecondaryHeaderColor);
            metaPassItemHeaderRight.setTextColor(themeSecondaryHeaderColor);
            metaPassItemValueLeft.setTextColor(themeHeaderColor);
            metaPassItemValueRight.setTextColor(themeHeaderColor);
        }
    }

    private void bindPassItem(@Side int side,
                              Pass pass) {
        final String itemValue;

        // Side selects which configured item name applies. The default branch returns without
        // touching any view, so an int other than LEFT or RIGHT is ignored.
        switch (side) {
            case LEFT: {
                itemValue = originDestinationItemRowType.getLeftItem();
                break;
            }
            case RIGHT: {
                itemValue = originDestinationItemRowType.getRightItem();
                break;
            }
            default: {
                return;
            }
        }

        // Looked up once per side, so twice per bindPass, using the issuer's user UUID. In this
        // method the flag only matters on the filter-attribute path.
        Boolean displayLongName = confHelper.isDisplayLongNameForOd(pass.getIssuer().getUserUuid());
        // Item names are matched exactly and are case-sensitive. Any other name leaves both views
        // of this side unchanged.
        switch (itemValue) {
            case "origin_name": {
                String originAttribute;
                // A non-empty filter attribute string sends the lookup to getFilterAttribute with
                // the long-name flag. Otherwise origin_name is used, and origin_code when that is
                // null. For example, with no filter attributes, no origin_name and an origin_code
                // present, the code is shown.
                if (pass.getFilterAttributes() != null &&
                        !pass.getFilterAttributes().equals("")) {
                    originAttribute = pass.getFilterAttribute("origin",
                            displayLongName); //Dynamically list
                } else {
                    originAttribute = pass.getAttribute("origin_name");
                    if (originAttribute == null) {
                        originAttribute = pass.getAttribute("origin_code");
                    }
                }

                switch (side) {
                    case LEFT: {
                        setLeftItemValue(R.string.use_tickets_origin,
                                originAttribute);
                        break;
                    }
                    case RIGHT: {
                        setRightItemValue(R.string.use_tickets_origin,
                                originAttribute);
                        break;
                    }
                    default: {
                        break;
                    }
                }

                break;
            }
            case "destination_name": {
                String destinationAttribute;
                // Same precedence as for origin: the filter attribute when filter attributes are
                // non-empty, else destination_name, else destination_code.
                if (pass.getFilterAttributes() != null &&
                        !pass.getFilterAttributes().equals("")) {
                    //Dynamically list
                    destinationAttribute = pass.getFilterAttribute("destination", displayLongName);
                } else {
                    destinationAttribute = pass.getAttribute("destination_name");
                    if (destinationAttribute == null) {
                        destinationAttribute = pass.getAttribute("destination_code");
                    }
                }

                switch (side) {
                    case LEFT: {
                        setLeftItemValue(R.string.use_tickets_destination,
                                destinationAttribute);
                        break;
                    }
                    case RIGHT: {
                        setRightItemValue(R.string.use_tickets_destination,
                                destinationAttribute);
                        break;
                    }
                    default: {
                        break;
                    }
                }

                break;
            }
            case "origin_zone": {
                // The attribute key is the side's own item name, which in this case is always
                // origin_zone. No fallback applies, so a missing attribute is passed to setText as
                // it is.
                switch (side) {
                    case LEFT: {
                        setLeftItemValue(R.string.use_tickets_origin_zone,
                                pass.getAttribute(originDestinationItemRowType.getLeftItem()));
                        break;
                    }
                    case RIGHT: {
                        setRightItemValue(R.string.use_tickets_origin_zone,
                                pass.getAttribute(originDestinationItemRowType.getRightItem()));
                        break;
                    }
                    default: {
                        break;
                    }
                }

                break;
            }
            case "destination_zone": {
                // Like origin_zone, this reads the destination_zone attribute and pairs it with
                // the destination zone header.
                switch (side) {
                    case LEFT: {
                        setLeftItemValue(R.string.use_tickets_destination_zone,
                                pass.getAttribute(originDestinationItemRowType.getLeftItem()));
                        break;
                    }
                    case RIGHT: {
                        setRightItemValue(R.string.use_tickets_destination_zone,
                                pass.getAttribute(originDestinationItemRowType.getRightItem()));
                        break;
                    }
                    default: {
                        break;
                    }
                }

                break;
            }
            default: {
                // NOOP
                break;
            }
        }
    }

    /**
     * The header is set from a string resource and the value as given. TextView.setText shows a
     * null value as empty text.
     */
    private void setLeftItemValue(@StringRes int headerStringRes,
                                  String itemValue) {
        metaPassItemHeaderLeft.setText(headerStringRes);
        metaPassItemValueLeft.setText(itemValue);
    }

    private void setRightItemValue(@StringRes int headerStringRes,
                                   String itemValue) {
        metaPassItemHeaderRight.setText(headerStringRes);
        metaPassItemValueRight.setText(itemValue);
    }

    /**
     * SOURCE retention keeps Side out of the class files, so it serves only lint checks on int
     * arguments.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({LEFT, RIGHT})
    @interface Side { }
}
