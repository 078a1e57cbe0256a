/*
 * Holds one transit agency's row as plain strings: the agency fields plus color and logo values.
 * Instances come from parseAgencies, which walks a database cursor and builds one Agency per row,
 * from the copy constructor, or back out of a Parcel. writeToParcel and the Parcel constructor
 * must stay in step, because fields travel by position, not by name.
 */
package co.tallato.gtfs;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

@SuppressWarnings("WeakerAccess, unused")
public class Agency implements Parcelable {
  private static final String TAG = "Agency";
  /**
   * Field names match the cursor column names read in parseAgencies. No field is checked or
   * parsed, so colors and URLs stay raw strings, and any of them may be null.
   */
  private String agency_id, agency_name, agency_url, agency_timezone, agency_lang, agency_phone,
          agency_fare_url, primary_color, secondary_color, secondary_logo, circle_logo;


  /**
   * All eleven parameters are strings, so a swapped argument still compiles; parseAgencies passes
   * them in exactly this order.
   */
  public Agency(String agencyId, String agencyName, String agencyUrl,
                String agencyTimezone, String agencyLang, String agencyPhone,
                String agencyFareUrl, String mPrimaryHex, String mSecondaryHex,
                String mSecondaryLogo, String mCircleLogo) {
    this.agency_id = agencyId;
    this.agency_name = agencyName;
    this.agency_url = agencyUrl;
    this.agency_timezone = agencyTimezone;
    this.agency_lang = agencyLang;
    this.agency_phone = agencyPhone;
    this.agency_fare_url = agencyFareUrl;
    this.primary_color = mPrimaryHex;
    this.secondary_color = mSecondaryHex;
    this.secondary_logo = mSecondaryLogo;
    this.circle_logo = mCircleLogo;
  }

  /**
   * Copies each field through its getter; strings are immutable, so the copy shares no changeable
   * state. A null argument throws NullPointerException.
   */
  public Agency(Agency agency) {
    this.agency_id = agency.getAgency_id();
    this.agency_name = agency.getAgency_name();
    this.agency_url = agency.getAgency_url();
    this.agency_timezone = agency.getAgency_timezone();
    this.agency_lang = agency.getAgency_lang();
    this.agency_phone = agency.getAgency_phone();
    this.agency_fare_url = agency.getAgency_fare_url();
    this.primary_color = agency.getPrimary_color();
    this.secondary_color = agency.getSecondary_color();
    this.secondary_logo = agency.getSecondary_logo();
    this.circle_logo = agency.getCircle_logo();
  }

  public String getAgency_id() {
    return agency_id;
  }

  public String getAgency_name() {
    return agency_name;
  }


  public String getAgency_url() {
    return agency_url;
  }


  public String getAgency_timezone() {
    return agency_timezone;
  }

  public String getAgency_lang() {
    return agency_lang;
  }

  public String getAgency_phone() {
    return agency_phone;
  }

  public String getAgency_fare_url() {
    return agency_fare_url;
  }

  public String getPrimary_color() {
    return this.primary_color;
  }

  public String getSecondary_color() {
    return this.secondary_color;
  }

  public String getSecondary_logo() {
    return this.secondary_logo;
  }

  public String getCircle_logo() {
    return this.circle_logo;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are set.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // The order here is the wire format: Agency(Parcel) reads the same eleven strings in the same
    // order, so a field added on one side must be added at the same spot on the other. writeString
    // stores a null as null.
    parcel.writeString(this.agency_id);
    parcel.writeString(this.agency_name);
    parcel.writeString(this.agency_url);
    parcel.writeString(this.agency_timezone);
    parcel.writeString(this.agency_lang);
    parcel.writeString(this.agency_phone);
    parcel.writeString(this.agency_fare_url);
    parcel.writeString(this.primary_color);
    parcel.writeString(this.secondary_color);
    parcel.writeString(this.secondary_logo);
    parcel.writeString(this.circle_logo);
  }

  /**
   * Reads values back in writeToParcel's order; a mismatch silently shifts every later value into
   * the wrong field.
   */
  public Agency(Parcel parcel) {
    this.agency_id = parcel.readString();
    this.agency_name = parcel.readString();
    this.agency_url = parcel.readString();
    this.agency_timezone = parcel.readString();
    this.agency_lang = parcel.readString();
    this.agency_phone = parcel.readString();
    this.agency_fare_url = parcel.readString();
    this.primary_color = parcel.readString();
    this.secondary_color = parcel.readString();
    this.secondary_logo = parcel.readString();
    this.circle_logo = parcel.readString();
  }

  /**
   * Parcelable needs this to rebuild agencies from a Parcel; newArray returns an array of nulls.
   */
  public static final Creator<Agency> CREATOR = new Creator<Agency>() {

    @Override
    public Agency createFromParcel(Parcel parcel) {
      return new Agency(parcel);
    }

    @Override
    public Agency[] newArray(int i) {
      return new Agency[i];
    }
  };

  public static ArrayList<Agency> parseAgencies(Cursor c) {
    ArrayList<Agency> agencies = new ArrayList<>();
    // A null cursor gives an empty list, and there is nothing to close.
    if (null == c) return agencies;

    // An empty cursor fails moveToFirst and skips straight to close, giving an empty list.
    if (c.moveToFirst()) {
      // Indices are looked up once, before the loop; getColumnIndex yields -1 for a missing
      // column.
      int infoIdIndex = c.getColumnIndex("agency_id"),
              infoNameIndex = c.getColumnIndex("agency_name"),
              infoUrlIndex = c.getColumnIndex("agency_url"),
              infoTimezoneIndex = c.getColumnIndex("agency_timezone"),
              infoLangIndex = c.getColumnIndex("agency_lang"),
              infoPhoneIndex = c.getColumnIndex("agency_phone"),
              infoFareIndex = c.getColumnIndex("agency_fare_url"),
              primaryHexIndex = c.getColumnIndex("primary_color"),
              secondaryHexIndex = c.getColumnIndex("secondary_color"),
              mSecondaryLogoIndex = c.getColumnIndex("secondary_logo"),
              mCircleLogoIndex = c.getColumnIndex("circle_logo");

      // Adds one Agency per row in cursor order; for example, a three-row cursor gives a
      // three-element list.
      while (!c.isAfterLast()) {
        String infoId = c.getString(infoIdIndex),
                infoName = c.getString(infoNameIndex),
                infoUrl = c.getString(infoUrlIndex),
                infoTimezone = c.getString(infoTimezoneIndex),
                infoLang = c.getString(infoLangIndex),
                infoPhone = c.getString(infoPhoneIndex),
                infoFareUrl = c.getString(infoFareIndex),
                infoPrimaryHex = c.getString(primaryHexIndex),
                infoSecondaryHex = c.getString(secondaryHexIndex),
                infoSecondaryLogo = c.getString(mSecondaryLogoIndex),
                infoCircleLogo = c.getString(mCircleLogoIndex);

        Agency info = new Agency(infoId, infoName, infoUrl, infoTimezone, infoLang, infoPhone,
                infoFareUrl, infoPrimaryHex, infoSecondaryHex, infoSecondaryLogo, infoCircleLogo);
        agencies.add(info);
        // Without this step isAfterLast never becomes true, and the loop would not end.
        c.moveToNext();
      }
    }

    // The cursor is closed here on every non-null path, so callers must not reuse it.
    c.close();

    return agencies;
  }
}
