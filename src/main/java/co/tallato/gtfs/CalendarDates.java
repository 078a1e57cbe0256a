/*
 * Holds one calendar-dates row (service id, date, exception type, agency id) as a value with no
 * setters that can travel in an Android Parcel. parseCalendars builds a list of these from a
 * database cursor, reading each row's columns by name. writeToParcel and the parcel constructor
 * must keep the same field order so CREATOR can rebuild an instance.
 */
package co.tallato.gtfs;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CalendarDates implements Parcelable {

    /**
     * service_date holds the row's "date" column, which parseCalendars maps to this field.
     */
    private String service_id,
            service_date;

    private int exception_type;

    private String agency_id;

    public String getService_id() {
        return service_id;
    }

    public String getAgency_id() {
        return agency_id;
    }

    public int getException_type() {
        return exception_type;
    }

    public String getService_date() {
        return service_date;
    }

    public CalendarDates(String service_id, String service_date, int exception_type, String agency_id) {
        this.service_id = service_id;
        this.service_date = service_date;
        this.exception_type = exception_type;
        this.agency_id = agency_id;
    }

    /**
     * Reads the fields in the order writeToParcel writes them: service_id, service_date,
     * exception_type, agency_id. Changing one side without the other shifts every later value.
     */
    protected CalendarDates(Parcel in) {
        service_id = in.readString();
        service_date = in.readString();
        exception_type = in.readInt();
        agency_id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(service_id);
        dest.writeString(service_date);
        dest.writeInt(exception_type);
        dest.writeString(agency_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CalendarDates> CREATOR = new Creator<CalendarDates>() {
        @Override
        public CalendarDates createFromParcel(Parcel in) {
            return new CalendarDates(in);
        }

        @Override
        public CalendarDates[] newArray(int size) {
            return new CalendarDates[size];
        }
    };


    public static ArrayList<CalendarDates>  parseCalendars(Cursor cursor) {
        ArrayList<CalendarDates> arrayList = new ArrayList<>();

        // A null cursor yields an empty list. Otherwise the cursor is always closed before
        // returning, even when it has no rows, so callers must not reuse it.
        if(cursor == null)
            return arrayList;

        if(cursor.moveToFirst()) {
            // Column indices are looked up once by name, so the query may return these columns in
            // any order or alongside others.
            int service_id_col = cursor.getColumnIndex("service_id")
                    ,service_date_col = cursor.getColumnIndex("date")
                    ,exception_type_col = cursor.getColumnIndex("exception_type")
                    ,agency_id_col = cursor.getColumnIndex("agency_id");

            while (!cursor.isAfterLast()) {



                String service_id = cursor.getString(service_id_col)
                        ,service_date = cursor.getString(service_date_col);

                int exception_type = cursor.getInt(exception_type_col);

                String agency_id = cursor.getString(agency_id_col);

                CalendarDates calendarDates = new CalendarDates(service_id, service_date, exception_type, agency_id);

                arrayList.add(calendarDates);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return arrayList;
    }

}
