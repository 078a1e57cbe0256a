/*
 * Maps a menu item's icon name, a plain string, to a drawable resource id with one fixed switch.
 * The method has no state: the same name always gives the same id. Null, empty and unrecognised
 * names all give -1, so callers must check for -1 before using the result as a resource id.
 */
package co.tallato.widgets.dynamicmenu;

import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import co.tallato.R;

/**
 * Convenience class to help with loading of drawables used in dynamic menu items.
 */
public class MenuItemDrawableLoader {

  /**
   * The name must match a case label exactly, because a switch on a String compares with equals
   * and is case-sensitive. For example, "home_filled" gives R.drawable.home_material, while
   * "Home_filled" or "home" matches no label and gives -1.
   */
  @DrawableRes
  public static int getDrawableIdRes(String name) {

    // -1 is the "no icon" result. It is returned unchanged when the name is missing or matches no
    // case.
    int drawableId = -1;

    // A switch on a null String throws NullPointerException, so null has to be caught before the
    // switch. TextUtils.isEmpty also returns true for "", so an empty name gives -1 here as well.
    if (name == null || TextUtils.isEmpty(name)) {
      return drawableId;
    }

    // Most "_filled" names map to a drawable whose name ends in "_material". Some map to drawables
    // that follow other naming patterns, such as alarm_filled, voucher_code_filled and
    // submit_report_filled. Each label is unique, so a given name can reach only one branch.
    switch (name) {
      case "multiple_tickets_filled":
        drawableId = R.drawable.multiple_tickets_material;
        break;
      case "add_to_cart_filled":
        drawableId = R.drawable.add_to_cart_material;
        break;
      case "map_points_filled":
        drawableId = R.drawable.maps_material;
        break;
      case "profile_filled":
        drawableId = R.drawable.profile_material;
        break;
      case "unlocked_filled":
        drawableId = R.drawable.unlocked_material;
        break;
      case "payment_card_filled":
        drawableId = R.drawable.payment_card_material;
        break;
      case "notifications_filled":
        drawableId = R.drawable.notificaton_material;
        break;
      case "cloud_filled":
        drawableId = R.drawable.cloud_material;
        break;
      case "cart_filled":
        drawableId = R.drawable.cart_material;
        break;
      case "connections_filled":
        drawableId = R.drawable.connections_material;
        break;
      case "exit_filled":
        drawableId = R.drawable.exit_material;
        break;
      case "help_filled":
        drawableId = R.drawable.help_material;
        break;
      case "info_filled":
        drawableId = R.drawable.info_material;
        break;
      case "terms_filled":
        drawableId = R.drawable.terms_material;
        break;
      case "document_filled":
        drawableId = R.drawable.document_material;
        break;
      case "award_filled":
        drawableId = R.drawable.award_material;
        break;
      case "enter_filled":
        drawableId = R.drawable.enter_material;
        break;
      case "home_filled":
        drawableId = R.drawable.home_material;
        break;
      case "gear_filled":
        drawableId = R.drawable.gear_material;
        break;
      case "facebook_filled":
        drawableId = R.drawable.facebook_material;
        break;
      case "twitter_filled":
        drawableId = R.drawable.twitter_material;
        break;
      case "youtube_filled":
        drawableId = R.drawable.youtube_material;
        break;
      case "phone_filled":
        drawableId = R.drawable.phone_material;
        break;
      case "mail_filled":
        drawableId = R.drawable.mail_material;
        break;
      case "at_filled":
        drawableId = R.drawable.at_material;
        break;
      case "keyhole_shield_filled":
        drawableId = R.drawable.keyhole_shield_material;
        break;
      case "more_dots_filled":
        drawableId = R.drawable.more_dots_material;
        break;
      case "camera_filled":
        drawableId = R.drawable.camera_material;
        break;
      case "timetable_filled":
        drawableId = R.drawable.timetable_material;
        break;
      case "lost_and_found_filled":
        drawableId = R.drawable.lost_and_found_material;
        break;
      case "account_photo_filled":
        drawableId = R.drawable.account_photo_material;
        break;
      case "clock_filled":
        drawableId = R.drawable.clock_material;
        break;
      // The "_color" names map to drawables with exactly the same name, not to a "_material"
      // variant.
      case "facebook_color":
        drawableId = R.drawable.facebook_color;
        break;
      case "twitter_color":
        drawableId = R.drawable.twitter_color;
        break;
      case "youtube_color":
        drawableId = R.drawable.youtube_color;
        break;
      case "flickr_color":
        drawableId = R.drawable.flickr_color;
        break;
      case "pinterest_color":
        drawableId = R.drawable.pinterest_color;
        break;
      case "instagram_color":
        drawableId = R.drawable.instagram_color;
        break;
      case "foursquare_color":
        drawableId = R.drawable.foursquare_color;
        break;
      case "bus_filled":
        drawableId = R.drawable.bus_material;
        break;
      case "parking_filled":
        drawableId = R.drawable.parking_material;
        break;
      case "feedback_filled":
        drawableId = R.drawable.feedback_material;
        break;
      case "push_notification_filled":
        drawableId = R.drawable.push_notification_material;
        break;
      case "voucher_code_filled":
        drawableId = R.drawable.voucher_code;
        break;
      case "subscription_filled":
        drawableId = R.drawable.subscription_material;
        break;
      case "alarm_filled":
        drawableId = R.drawable.ic_alarm_black_24dp;
        break;
      case "bell_filled":
        drawableId = R.drawable.bell_material;
        break;
      case "assistant_filled":
        drawableId = R.drawable.assistant_material;
        break;
      case "warning_filled":
        drawableId = R.drawable.ic_warning_filled;
        break;
      // The "_empty" and "_filled" forms of change_pin, security and check_balance are separate
      // names. Each form maps to its own drawable, so the suffix alone decides which one is
      // returned.
      case "change_pin_empty":
        drawableId = R.drawable.ic_pin;
        break;
      case "ticket_voucher_filled":
        drawableId = R.drawable.ic_ticket_voucher_filled;
        break;
      case "change_pin_filled":
        drawableId = R.drawable.ic_pin_filled;
        break;
      case "security_empty":
        drawableId = R.drawable.ic_security;
        break;
      case "security_filled":
        drawableId = R.drawable.ic_security_filled;
        break;
      case "check_balance_empty":
        drawableId = R.drawable.ic_payment;
        break;
      case "check_balance_filled":
        drawableId = R.drawable.ic_payment_filled;
        break;
      case "submit_report_filled":
        drawableId = R.drawable.report_problem_empty;
        break;
    }

    // The switch has no default branch, so a name that no case matches leaves drawableId at -1.
    return drawableId;
  }

}
