/*
 * Lays out one pass-list row as a left frame and a right frame, each showing an item type named by
 * the RowType given at construction. The constructor makes the views for each side's type visible
 * once; later, bindPass or bindFareMedium first sets the text colors for the whole row and then
 * fills each side through a switch on that same type name. Both bind paths end in the
 * setLeftItemValue and setRightItemValue overloads, which write a header, a value and an optional
 * sub value into the side's meta block. A type with no case in a switch leaves that side
 * untouched.
 */
package co.tallato.use_tickets.passview;

import android.graphics.Color;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.graphics.ColorUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.R;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents;
import co.tallato.domain.model.fare_medium.fares.Fare;
import co.tallato.sdk.Pass;
import co.tallato.sdk.PassesActivationCalculator;
import co.tallato.sdk.Theme;
import co.tallato.sdk.model.config.ChildOrganization;
import co.tallato.sdk.model.config.RowType;
import co.tallato.widgets.LoadingTextView;

import com.bumptech.glide.Glide;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * {@link BaseItemRowHolder} implementation used for items making up a single row in the displayed
 * list of passes groups.
 */
class DoubleItemRowHolder extends BaseItemRowHolder {
  private static final int LEFT = 0;
  private static final int RIGHT = 1;

  @BindView(R.id.left_frame) FrameLayout leftFrame;
  @BindView(R.id.right_frame) FrameLayout rightFrame;
  @BindView(R.id.image_pass_item_left) ImageView imagePassItemLeft;
  @BindView(R.id.text_pass_item_left) TextView textPassItemLeft;
  @BindView(R.id.meta_pass_item_left) LinearLayout metaPassItemLeft;
  @BindView(R.id.meta_pass_item_header_left) TextView metaPassItemHeaderLeft;
  @BindView(R.id.meta_pass_item_value_left) LoadingTextView metaPassItemValueLeft;
  @BindView(R.id.meta_pass_item_sub_value_left) LoadingTextView metaPassItemSubValueLeft;
  @BindView(R.id.image_pass_item_right) ImageView imagePassItemRight;
  @BindView(R.id.text_pass_item_right) TextView textPassItemRight;
  @BindView(R.id.meta_pass_item_right) LinearLayout metaPassItemRight;
  @BindView(R.id.meta_pass_item_header_right) TextView metaPassItemHeaderRight;
  @BindView(R.id.meta_pass_item_value_right) LoadingTextView metaPassItemValueRight;
  @BindView(R.id.meta_pass_item_sub_value_right) LoadingTextView metaPassItemSubValueRight;
  @BindView(R.id.double_item_pass_root) LinearLayout doubleItemPassRoot;

  /**
   * Source-retained, so it only lets lint flag side arguments other than LEFT or RIGHT; at runtime
   * a side is a plain int.
   */
  @IntDef({LEFT, RIGHT})
  @Retention(RetentionPolicy.SOURCE)
  @interface Side {}

  /**
   * Fixed for the life of the holder, so a recycled holder always shows the same item types and
   * only their contents change.
   */
  private final RowType doubleItemRowType;

  DoubleItemRowHolder(@NonNull RowType itemRowType, @NonNull ViewGroup parent) {
    super(LayoutInflater.from(parent.getContext()).inflate(R.layout.double_item_pass_view, parent, false));
    ButterKnife.bind(this, rootView);
    this.doubleItemRowType = itemRowType;
    // Runs after ButterKnife.bind because it touches the bound fields; before that they are still
    // null.
    handleItemVisibility(doubleItemRowType.getLeftItem(), LEFT);
    handleItemVisibility(doubleItemRowType.getRightItem(), RIGHT);
  }

  /**
   * Type of view that should be used for the item that it is bound to. Types that are not handled
   * here are ignored.
   *
   * This method handles what should be displayed in the left view frame or the right view frame for
   * each supported {@link RowType} item. This is the initial binding that just uses default values.
   * Views should later be bound with content using their respective bind methods.
   *
   * @param itemRowType the type to bind
   * @param side can use frame {@link DoubleItemRowHolder#LEFT} or {@link DoubleItemRowHolder#RIGHT} depending
   *             where the type should go.
   */
  private void handleItemVisibility(@Nullable String itemRowType, @Side int side) {
    // A side with no item type keeps its views at their layout visibility.
    if (itemRowType == null) {
      return;
    }

    // Only three targets are used: pass_display_name reveals the text view, agency_image the
    // image, and every other known type the meta header and value block.
    switch (itemRowType) {
      case "pass_status":
        switch (side) {
          case LEFT:
            metaPassItemLeft.setVisibility(View.VISIBLE);
            break;
          case RIGHT:
            metaPassItemRight.setVisibility(View.VISIBLE);
            break;
        }
        break;
      case "pass_display_name":
        switch (side) {
          case LEFT:
            textPassItemLeft.setVisibility(View.VISIBLE);
            break;
          case RIGHT:
            textPassItemRight.setVisibility(View.VISIBLE);
            break;
        }
        break;
      case "agency_image":
        switch (side) {
          case LEFT:
            imagePassItemLeft.setVisibility(View.VISIBLE);
            break;
          case RIGHT:
            imagePassItemRight.setVisibility(View.VISIBLE);
            break;
        }
        break;
      // Both deletion variants share the meta block; they differ only in how bindPassItem computes
      // the date.
      case "relative_pass_deletion_date_time":
      case "absolute_pass_deletion_date_time":
        switch (side) {
          case LEFT:
            metaPassItemLeft.setVisibility(View.VISIBLE);
            break;
          case RIGHT:
            metaPassItemRight.setVisibility(View.VISIBLE);
            break;
        }
        break;
      case "serial_number":
        switch (side) {
          case LEFT:
            metaPassItemLeft.setVisibility(View.VISIBLE);
            break;
          case RIGHT:
            metaPassItemRight.setVisibility(View.VISIBLE);
            break;
        }
        break;
      case "stored_value":
        switch (side) {
          case LEFT:
            metaPassItemLeft.setVisibility(View.VISIBLE);
            break;
          case RIGHT:
            metaPassItemRight.setVisibility(View.VISIBLE);
            break;
        }
        break;
      case "products_available":
        switch (side) {
          case LEFT:
            metaPassItemLeft.setVisibility(View.VISIBLE);
            break;
          case RIGHT:
            metaPassItemRight.setVisibility(View.VISIBLE);
            break;
        }
        break;
      case "FARE_PRODUCTS":
        switch (side) {
          case LEFT:
            metaPassItemLeft.setVisibility(View.VISIBLE);
            break;
          case RIGHT:
            metaPassItemRight.setVisibility(View.VISIBLE);
            break;
        }
        break;
      case "remaining_uses":
        switch (side) {
          case LEFT:
            metaPassItemLeft.setVisibility(View.VISIBLE);
            break;
          case RIGHT:
            metaPassItemRight.setVisibility(View.VISIBLE);
            break;
        }
        break;
      // Unknown type names are ignored here and also skipped by both bind switches.
      default:
        break;
    }
  }

  @Override
  public void bindPass(@NonNull Pass pass, boolean highlighted) {
    // Colors are set first, then each side is filled independently from its own configured type.
    themeItems(pass);
    bindPassItem(LEFT, pass, highlighted);
    bindPassItem(RIGHT, pass, highlighted);
  }

  @Override
  public void bindFareMedium(FareMedium fareMedium) {
    // With a null pass themeItems always ends at the configured header text color: the child
    // organization lookup either finds no match or throws on the null issuer and falls to the
    // catch.
    themeItems(null);
    bindFareItem(LEFT, fareMedium);
    bindFareItem(RIGHT, fareMedium);
  }

  /**
   * Set the color of all the items being displayed in the {@link #doubleItemPassRoot}
   *
   * @param pass the pass to get the color from.
   */
  private void themeItems(@Nullable Pass pass) {
    // A pass theme takes priority; otherwise the issuing child organization's header primary color
    // is used, and otherwise the header theme's primary text color.
    if (pass != null && pass.getTheme() != null) {
      Theme theme = pass.getTheme();
      Integer color = Color.parseColor(theme.primaryTextColor);
      setTheme(color);
    } else {
      try {

        List<ChildOrganization> list = confHelper.getChildOrganizations();
        ChildOrganization child = null;
        // There is no break, so if several organizations match the issuer's uuid the last one in
        // the list wins.
        for (ChildOrganization o : list) {
          if (o.getUuid().equalsIgnoreCase(pass.getIssuer().getUserUuid())) {
            child = o;
          }
        }
        if (child != null) {
          setTheme(Color.parseColor(child.getBranding().getThemes().getHeaderTheme().getPrimaryColor()));
        } else {
          setTheme(confHelper.getHeaderThemePrimaryTextColor());
        }
      } catch (Exception e) {
        // Any failure in the lookup, such as a missing branding chain or an unparseable color,
        // falls back to the configured header color.
        setTheme(confHelper.getHeaderThemePrimaryTextColor());
      }
    }
  }

  private void setTheme(Integer color) {
    // Alpha 204 of 255 is 80% opacity; for example 0xFF336699 becomes 0xCC336699 for the two meta
    // headers.
    int secondaryColor = ColorUtils.setAlphaComponent(color, 204);
    textPassItemLeft.setTextColor(color);
    textPassItemRight.setTextColor(color);

    metaPassItemHeaderLeft.setTextColor(secondaryColor);
    metaPassItemHeaderRight.setTextColor(secondaryColor);

    metaPassItemValueLeft.setTextColor(color);
    metaPassItemSubValueLeft.setTextColor(color);
    metaPassItemValueRight.setTextColor(color);
    metaPassItemSubValueRight.setTextColor(color);
  }

  /**
   * Some of the types that can be displayed also have rule for displays, these are handled in the
   * cases below. However for the types that do not have rules for display (values that are already
   * stored in the pass/farecard object and are just displayed), we use defaults.
   *
   * @param side the frame the item is bound to
   * @param pass the pass object
   * @param highlightedPass whether the pass status should be shown as unavailable
   */
  private void bindPassItem(@Side int side, Pass pass, boolean highlightedPass) {
    // Fills one side for a pass, writing only into the views handleItemVisibility revealed for
    // that side's type.
    String itemRowType;

    if (side == LEFT) {
      itemRowType = doubleItemRowType.getLeftItem();
    } else {
      itemRowType = doubleItemRowType.getRightItem();
    }

    // As in bindFareItem, a side with no configured item type is left unbound.
    if (itemRowType == null) {
      return;
    }
    switch (itemRowType) {
      case "pass_display_name":
        switch (side) {
          case LEFT:
            // Passes the bare language code of the device locale, such as "en", to pick the label.
            textPassItemLeft.setText(pass.getLabelName(Locale.getDefault().getLanguage()));
            break;
          case RIGHT:
            textPassItemRight.setText(pass.getLabelName(Locale.getDefault().getLanguage()));
            break;
        }
        break;
      case "agency_image":
        if (pass.getIssuer() != null) {
          // Hyphens become underscores so the uuid can form a resource name such as
          // "wide_ab12_cd34".
          String orgUUID = pass.getIssuer().getUserUuid().replaceAll("-", "_");
          if (orgUUID != null) {
            int drawableRes = confHelper.getDrawableRes("wide_" + orgUUID);
            // The logo is loaded into both image views whatever the side; only the one made
            // visible in the constructor shows it.
            Glide.with(imagePassItemLeft.getContext()).load(drawableRes).into(imagePassItemLeft);
            Glide.with(imagePassItemRight.getContext()).load(drawableRes).into(imagePassItemRight);
            // Matches the configured organization uuid in the same underscore form, ignoring case,
            // and sets the content description only on the left image.
            for (int i = 0; i < confHelper.getChildOrganizations().size(); i++) {
              if (confHelper.getChildOrganizations().get(i).getUuid().replaceAll("-", "_")
                  .equalsIgnoreCase(orgUUID)) {
                String displayName = confHelper.getChildOrganizations().get(i).getDisplayName();
                imagePassItemLeft.setContentDescription(displayName);
              }
            }
          }
        }
        break;
      case "remaining_uses":
        switch (side) {
          case LEFT:
            // Zero allowed uses means unlimited; otherwise the remainder is shown, e.g. 10 allowed
            // and 3 used gives "7".
            if (pass.getAllowedUses() == 0) {
              setLeftItemValue(R.string.use_tickets_remaining_uses,
                  rootView.getContext().getString(R.string.use_tickets_unlimited));
            } else {
              setLeftItemValue(R.string.use_tickets_remaining_uses,
                  String.valueOf(pass.getAllowedUses()-pass.getUsesCount()));
            }
            break;
          case RIGHT:
            if (pass.getAllowedUses() == 0) {
              setRightItemValue(R.string.use_tickets_remaining_uses,
                  rootView.getContext().getString(R.string.use_tickets_unlimited));
            } else {
              setRightItemValue(R.string.use_tickets_remaining_uses,
                  String.valueOf(pass.getAllowedUses()-pass.getUsesCount()));
            }
            break;
        }
        break;
      case "absolute_pass_deletion_date_time":
        switch (side) {
          case LEFT:
            // An empty date string means formatting failed, and "n/a" text is shown; otherwise
            // date and time are formatted separately and joined with a space.
            if (getAbsolutePassExpirationText(pass, confHelper.getDateDisplayFormat()).equals("")) {
              setLeftItemValue(R.string.use_tickets_expiration,
                  rootView.getContext().getString(R.string.na));
            } else {
              setLeftItemValue(R.string.use_tickets_expiration,
                  getAbsolutePassExpirationText(pass, confHelper.getDateDisplayFormat())+" "+
                      getAbsolutePassExpirationText(pass, confHelper.getTimeDisplayFormat()));
            }
            break;
          case RIGHT:
            if (getAbsolutePassExpirationText(pass, confHelper.getDateDisplayFormat()).equals("")) {
              setRightItemValue(R.string.use_tickets_expiration,
                  rootView.getContext().getString(R.string.na));
            } else {
              setRightItemValue(R.string.use_tickets_expiration,
                  getAbsolutePassExpirationText(pass, confHelper.getDateDisplayFormat())+" "+
                      getAbsolutePassExpirationText(pass, confHelper.getTimeDisplayFormat()));
            }
            break;
        }
        break;
      case "relative_pass_deletion_date_time":
        switch (side) {
          case LEFT:
            // Same pattern as the absolute case, but the date comes from the activation calculator
            // rather than the pass's own expiration.
            if (getRelativePassDeletionDate(pass, confHelper.getDateDisplayFormat()).equals("")) {
              setLeftItemValue(R.string.buy_tickets_delete,
                  rootView.getContext().getString(R.string.na));
            } else {
              setLeftItemValue(R.string.buy_tickets_delete,
                  getRelativePassDeletionDate(pass, confHelper.getDateDisplayFormat())+" "+
                      getRelativePassDeletionDate(pass, confHelper.getTimeDisplayFormat()));
            }
            break;
          case RIGHT:
            if (getRelativePassDeletionDate(pass, confHelper.getDateDisplayFormat()).equals("")) {
              setRightItemValue(R.string.buy_tickets_delete,
                  rootView.getContext().getString(R.string.na));
            } else {
              setRightItemValue(R.string.buy_tickets_delete,
                  getRelativePassDeletionDate(pass, confHelper.getDateDisplayFormat())+" "+
                      getRelativePassDeletionDate(pass, confHelper.getTimeDisplayFormat()));
            }
            break;
        }
        break;
      case "pass_status":
        switch (side) {
          case LEFT:
            // The highlight flag overrides the pass's own status and always shows the unavailable
            // text.
            if (highlightedPass == true) {
              setLeftItemValue(R.string.use_ticket_status, R.string.use_tickets_unavailable);
            } else {
              String pass_status = pass.getPassStatusToDisplay();
              // Statuses are compared ignoring case; any status other than Using or Usable writes
              // nothing to this side.
              if (pass_status.equalsIgnoreCase("Using")) {
                setLeftItemValue(R.string.use_ticket_status, R.string.use_tickets_using);
              } else if (pass_status.equalsIgnoreCase("Usable")) {
                setLeftItemValue(R.string.use_ticket_status, R.string.use_tickets_usable);
              }
            }
            break;
          case RIGHT:
            if (highlightedPass) {
              setRightItemValue(R.string.use_ticket_status, R.string.use_tickets_unavailable);
            } else {
              String pass_status = pass.getPassStatusToDisplay();
              if (pass_status.equalsIgnoreCase("Using")) {
                setRightItemValue(R.string.use_ticket_status, R.string.use_tickets_using);
              } else if (pass_status.equalsIgnoreCase("Usable")) {
                setRightItemValue(R.string.use_ticket_status, R.string.use_tickets_usable);
              }
            }
            break;
        }
        break;
    }
  }

  @NonNull
  private String getAbsolutePassExpirationText(Pass pass, SimpleDateFormat simpleDateFormat) {
    try {
      // Any exception, for example when there is no expiration, yields "", which callers treat as
      // no date.
      String date = simpleDateFormat.format(pass.getExpiration().getTime());
      return date;
    } catch (Exception e) {
      return "";
    }

  }

  private String getRelativePassDeletionDate(Pass pass, SimpleDateFormat simpleDateFormat) {
    try {
      // The calculator works on a list of passes, so the single pass is wrapped in a one-element
      // list.
      List<Pass> passList = new ArrayList<Pass>();
      passList.add(pass);
      Calendar deleteTime = PassesActivationCalculator.getExpirationTimeForPasses(passList);
      String date = simpleDateFormat.format(deleteTime.getTime());
      return date;
    } catch (Exception e) {
      // Failures are logged and turned into "", which the caller shows as "n/a".
      e.printStackTrace();
      return "";
    }

  }

  private void bindFareItem(@Side int side, FareMedium fareMedium) {
    String itemRowType;

    if (side == LEFT) {
      itemRowType = doubleItemRowType.getLeftItem();
    } else {
      itemRowType = doubleItemRowType.getRightItem();
    }

    // Fare media use their own set of type names; pass-only types such as pass_status fall through
    // every case and leave the side unchanged.
    if (itemRowType != null) {
      FareMediumContents fareMediumContents = fareMedium.getFareMediumContents();

      switch (itemRowType) {
        case "products_available":
          if (fareMediumContents != null) {
            // Shows the first fare name with the rest counted in the subvalue, e.g. 5 fares gives
            // "4 more products". An empty fare list is shown like missing contents.
            if (fareMediumContents.getFares().size() > 1) {
              setValue(side, R.string.fare_medium_products_available,
                  fareMediumContents.getFares().get(0).getName(),
                  (fareMediumContents.getFares().size() - 1) + " more products");
            } else if (!fareMediumContents.getFares().isEmpty()) {
              setValue(side, R.string.fare_medium_products_available,
                  fareMediumContents.getFares().get(0).getName());
            } else {
              setValue(side, R.string.fare_medium_products_available, null);
            }
          } else {
            setValue(side, R.string.fare_medium_products_available, null);
          }
          break;
        case "serial_number":
          // The barcode payload is shown as the value with no sub value.
          setValue(side, R.string.fare_medium_serial_number, fareMedium.getBarcodePayload());
          break;
        case "FARE_PRODUCTS":
          // The first fare's name goes in as the header string and the count text as the value,
          // e.g. 3 fares gives header name and value "2 more products"; with no fares or no
          // contents nothing is written.
          if (fareMediumContents != null && !fareMediumContents.getFares().isEmpty()) {
            setValue(side, fareMediumContents.getFares().get(0).getName(),
                fareMediumContents.getFares().size() > 1
                    ? (fareMediumContents.getFares().size() - 1) + " more products" : "");
          }
          break;
        case "stored_value":

          if (fareMediumContents != null) {
            String currency = fareMediumContents.getStoredValue();
            // Integer.parseInt throws NumberFormatException for a null or non-numeric stored
            // value, and nothing here catches it.
            setValue(side, R.string.use_tickets_stored_value,
                confHelper.getConfigurationPurchaseOptionsCurrencySymbol(Integer.parseInt(currency)));
          } else {
            setValue(side, R.string.use_tickets_stored_value, null);
          }
          break;
      }
    }
  }

  /**
   * Routes to the left or right setter by side; the three setValue overloads differ only in
   * whether the header is a resource id or text and whether a sub value is given.
   */
  private void setValue(@Side int side, @StringRes int headerRes, String value, String subvalue) {
    switch (side) {
      case RIGHT:
        setRightItemValue(headerRes, value, subvalue);
        break;
      case LEFT:
        setLeftItemValue(headerRes, value, subvalue);
        break;
    }
  }

  private void setValue(@Side int side, String header, String value) {
    switch (side) {
      case RIGHT:
        setRightItemValue(header, value);
        break;
      case LEFT:
        setLeftItemValue(header, value);
        break;
    }
  }

  private void setValue(@Side int side, @StringRes int headerRes, String value) {
    switch (side) {
      case RIGHT:
        setRightItemValue(headerRes, value);
        break;
      case LEFT:
        setLeftItemValue(headerRes, value);
        break;
    }
  }

  /**
   * Here both header and value are string resource ids; the sub value is hidden because this form
   * has none.
   */
  private void setRightItemValue(@StringRes int header, @StringRes int value) {
    metaPassItemHeaderRight.setText(header);
    metaPassItemValueRight.setLoadedText(value);
    metaPassItemSubValueRight.setVisibility(View.GONE);
  }

  private void setRightItemValue(@StringRes int header, String value) {
    metaPassItemHeaderRight.setText(header);
    metaPassItemValueRight.setLoadedText(value);
    metaPassItemSubValueRight.setVisibility(View.GONE);
  }

  /**
   * Three-argument forms fill the sub value but do not change its visibility here.
   */
  private void setRightItemValue(@StringRes int header, String value, String subValue) {
    metaPassItemHeaderRight.setText(header);
    metaPassItemValueRight.setLoadedText(value);
    metaPassItemSubValueRight.setLoadedText(subValue);
  }

  private void setLeftItemValue(@StringRes int headerRes, @StringRes int valueRes) {
    metaPassItemHeaderLeft.setText(headerRes);
    metaPassItemSubValueLeft.setVisibility(View.GONE);
    metaPassItemValueLeft.setLoadedText(valueRes);
  }

  private void setLeftItemValue(@StringRes int headerRes, String value) {
    metaPassItemHeaderLeft.setText(headerRes);
    metaPassItemSubValueLeft.setVisibility(View.GONE);
    metaPassItemValueLeft.setLoadedText(value);
  }

  private void setLeftItemValue(@StringRes int headerRes, String value, String subValue) {
    metaPassItemHeaderLeft.setText(headerRes);
    metaPassItemValueLeft.setLoadedText(value);
    metaPassItemSubValueLeft.setLoadedText(subValue);
  }

  private void setRightItemValue(String header, String value) {
    metaPassItemHeaderRight.setText(header);
    metaPassItemValueRight.setLoadedText(value);
    metaPassItemSubValueRight.setVisibility(View.GONE);
  }

  /**
   * Unlike the other three-argument setters, the sub value is set with plain setText instead of
   * setLoadedText.
   */
  private void setRightItemValue(String header, String value, String subValue) {
    metaPassItemHeaderRight.setText(header);
    metaPassItemValueRight.setLoadedText(value);
    metaPassItemSubValueRight.setText(subValue);
  }

  private void setLeftItemValue(String header, String value) {
    metaPassItemHeaderLeft.setText(header);
    metaPassItemValueLeft.setLoadedText(value);
    metaPassItemSubValueLeft.setVisibility(View.GONE);
  }

  private void setLeftItemValue(String header, String value, String subValue) {
    metaPassItemHeaderLeft.setText(header);
    metaPassItemValueLeft.setLoadedText(value);
    metaPassItemSubValueLeft.setLoadedText(subValue);
  }
}
