package co.tallato.gtfs;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * One calendar row: a service id, the weekdays it runs on and the dates it runs between.
 */
public class CalendarClass {

    private final String service_id;
    /**
     * Seven flags in DAY_COLUMNS order; true means the service runs on that weekday.
     */
    private final boolean[] days;
    /**
     * The dates are kept as the strings read from the cursor and are not parsed.
     */
    private final String start_date, end_date;

    public CalendarClass(String service_id, boolean[] days, String start_date, String end_date) {
        this.service_id = service_id;
        this.days = days;
        this.start_date = start_date;
        this.end_date = end_date;
    }

    /**
     * This order fixes the indices of days[]: 0 is Monday and 6 is Sunday.
     */
    private static final String[] DAY_COLUMNS =
            {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};

    /**
     * One object per cursor row; a null cursor gives an empty list, and the cursor is closed.
     */
    public static ArrayList<CalendarClass> parseCalender(Cursor cursor) {
        ArrayList<CalendarClass> arrayList = new ArrayList<>();
        if (cursor == null) return arrayList;
        while (cursor.moveToNext()) {
            boolean[] days = new boolean[DAY_COLUMNS.length];
            for (int i = 0; i < DAY_COLUMNS.length; i++) {
                // Only the value 1 counts as running; 0 or any other value gives false.
                days[i] = cursor.getInt(cursor.getColumnIndex(DAY_COLUMNS[i])) == 1;
            }
            arrayList.add(new CalendarClass(cursor.getString(cursor.getColumnIndex("service_id")), days,
                    cursor.getString(cursor.getColumnIndex("start_date")),
                    cursor.getString(cursor.getColumnIndex("end_date"))));
        }
        // The cursor is closed here, so callers must not read from it afterwards.
        cursor.close();
        return arrayList;
    }
}
