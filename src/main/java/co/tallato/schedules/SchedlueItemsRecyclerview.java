/*
 * Shows trips between an origin and a destination stop as rows of up to four text columns. It
 * works from one of two sources, a StopTime list when one is given and otherwise a Schedule list,
 * and each method tests stopTimes for null to pick the same source. The constructor sorts that
 * list by departure time. Binding converts each trip's times from its agency's time zone to the
 * origin or destination stop's zone, then fills columns according to the keys in the ScheduleItem
 * list, hiding any column that has no item.
 */
package co.tallato.schedules;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.R;
import co.tallato.gtfs.Agency;
import co.tallato.gtfs.DataObjects.Schedule;
import co.tallato.gtfs.Stop;
import co.tallato.gtfs.StopTime;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.schedules.ScheduleItem;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class SchedlueItemsRecyclerview extends RecyclerView.Adapter<SchedlueItemsRecyclerview.ViewHolder> {

    private final List<StopTime> stopTimes;
    private final List<Schedule> schedules;
    private final List<ScheduleItem> scheduleItems;
    private List<Agency> agencies;
    /**
     * The origin stop's zone applies to departure times and the destination stop's zone to arrival
     * times.
     */
    private Stop stopOrigin, stopDestination;

    public SchedlueItemsRecyclerview(List<StopTime> stopTimes, List<Schedule> schedules, List<ScheduleItem> scheduleItems, Stop stopOrigin, Stop stopDestination, List<Agency> agencies) {

        this.stopTimes = stopTimes;
        this.schedules = schedules;
        this.scheduleItems = scheduleItems;
        this.stopOrigin = stopOrigin;
        this.stopDestination = stopDestination;
        this.agencies = agencies;
        // Collections.sort reorders the caller's list in place, since the field holds the same
        // reference; schedules is only sorted when stopTimes is null.
        if (stopTimes != null)
            Collections.sort(this.stopTimes, new StopTimeComparator());
        else Collections.sort(this.schedules, new ScheduleComparator());
        notifyDataSetChanged();
    }

    @Override
    public SchedlueItemsRecyclerview.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.schedules_adapter_row, parent, false);
        SchedlueItemsRecyclerview.ViewHolder vh = new SchedlueItemsRecyclerview.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(SchedlueItemsRecyclerview.ViewHolder holder, int position) {
        String departureTime = null;
        String arrivalTime = null;
        String name = null;
        if (stopTimes != null) {
            departureTime = getStopTimeZoneTime(null, stopTimes.get(position), true);
            arrivalTime = getStopTimeZoneTime(null, stopTimes.get(position), false);
            name = stopTimes.get(position).getTripId();
        } else {
            departureTime = getStopTimeZoneTime(schedules.get(position), null, true);
            arrivalTime = getStopTimeZoneTime(schedules.get(position), null, false);
            name = schedules.get(position).getTripId();
        }
        List<TextView> textViewList = new ArrayList<>();
        textViewList.add(holder.tv1);
        textViewList.add(holder.tv2);
        textViewList.add(holder.tv3);
        textViewList.add(holder.tv4);

        for (int i = 0; i < textViewList.size(); i++) {
            // Column i shows the value for the i-th ScheduleItem key; a key matching none of the
            // four names leaves that column's text unchanged.
            if (scheduleItems != null && scheduleItems.size() - 1 >= i) {
                if (scheduleItems.get(i).getKey().equalsIgnoreCase("$trip_short_name")) {
                    textViewList.get(i).setText(name);
                } else if (scheduleItems.get(i).getKey().equalsIgnoreCase("$trip_departure_time")) {
                    textViewList.get(i).setText(dateFormatter(departureTime));
                } else if (scheduleItems.get(i).getKey().equalsIgnoreCase("$trip_arrival_time")) {
                    textViewList.get(i).setText(dateFormatter(arrivalTime));
                } else if (scheduleItems.get(i).getKey().equalsIgnoreCase("$trip_time")) {
                    textViewList.get(i).setText(getTripTime(arrivalTime, departureTime));
                }
            } else {
                textViewList.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Looks up the agency by the trip's agency id and, if found, reparses the HH:mm:ss time in the
     * agency's zone and prints it in the stop's zone. For example, 08:30:00 for an
     * America/New_York agency becomes 07:30:00 at an America/Chicago stop. Without a matching
     * agency or on a parse failure the raw string is returned.
     */
    private String getStopTimeZoneTime(Schedule schedule, StopTime stopTime, boolean departure) {
        String timeZone = null;
        if (schedule != null)
            timeZone = schedule.getAgencyId();
        else timeZone = stopTime.getAgencyId();
        String time = null;
        if (departure) {
            if (schedule != null)
                time = schedule.getTripDepartureTime();
            else time = stopTime.getDepartureTime();
        } else {
            if (schedule != null)
                time = schedule.getTripArrivalTime();
            else time = stopTime.getArrivalTime();
        }

        Agency agency = getAgency(timeZone);
        if (agency == null)
            return time;
        else {
            DateFormat tripFormat = new SimpleDateFormat("HH:mm:ss", Locale.ROOT);
            tripFormat.setTimeZone(TimeZone.getTimeZone(agency.getAgency_timezone()));
            DateFormat stopFormat = new SimpleDateFormat("HH:mm:ss");
            Stop stop = departure ? stopOrigin : stopDestination;
            stopFormat.setTimeZone(TimeZone.getTimeZone(stop.getStopTimezone()));
            try {
                return stopFormat.format(tripFormat.parse(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return time;
        }
    }

    /**
     * Linear scan over agencies; returns the first with an equal id, or null when none match.
     */
    private Agency getAgency(String id) {
        for (Agency agency : agencies) {
            if (agency.getAgency_id().equals(id))
                return agency;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Uses the same source choice as the constructor and binding, so positions stay within the
        // list being shown.
        if (stopTimes != null)
            return stopTimes.size();
        else return schedules.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item0)
        TextView tv1;
        @BindView(R.id.tv_item1)
        TextView tv2;
        @BindView(R.id.tv_item2)
        TextView tv3;
        @BindView(R.id.tv_item3)
        TextView tv4;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Orders by departure time of day. SimpleDateFormat is lenient by default, so a GTFS-style
     * 25:10:00 parses as 01:10 on the next day and sorts after 23:59:00.
     */
    private class StopTimeComparator implements Comparator<StopTime> {
        @Override
        public int compare(StopTime stopTimes1, StopTime stopTimes2) {
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
            Date date1 = new Date();
            Date date2 = new Date();
            try {
                date1 = timeFormat.parse(stopTimes1.getDepartureTime());
                date2 = timeFormat.parse(stopTimes2.getDepartureTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long firstDateMillis = date1.getTime();
            long secondDateMillis = date2.getTime();
            if (secondDateMillis > firstDateMillis)
                return -1;
            else if (firstDateMillis == secondDateMillis)
                return 0;
            else
                return 1;
        }
    }

    /**
     * Same ordering as StopTimeComparator, applied to each schedule's trip departure time.
     */
    private class ScheduleComparator implements Comparator<Schedule> {
        @Override
        public int compare(final Schedule schedules1, final Schedule schedules2) {
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
            Date date1 = new Date();
            Date date2 = new Date();
            try {
                date1 = timeFormat.parse(schedules1.getTripDepartureTime());
                date2 = timeFormat.parse(schedules2.getTripDepartureTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long firstDateMillis = date1.getTime();
            long secondDateMillis = date2.getTime();
            if (secondDateMillis > firstDateMillis)
                return -1;
            else if (firstDateMillis == secondDateMillis)
                return 0;
            else
                return 1;
        }
    }

    /**
     * Turns a 24-hour HH:mm:ss string into 12-hour text, e.g. 14:05:00 becomes 2:05 PM in an
     * English locale.
     */
    private String dateFormatter(String timeString) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat destFormat = new SimpleDateFormat("h:mm a");
        Date date = new Date();
        try {
            date = format.parse(timeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return destFormat.format(date);
    }

    /**
     * Parses both times, takes their difference with wrap past midnight and lets the SDK render it
     * as elapsed-time text; a parse failure yields an empty string.
     */
    private String getTripTime(String arrivalTime, String departureTime) {
        String validFor;
        try {
            SimpleDateFormat arrivalFormat = new SimpleDateFormat("HH:mm:ss", Locale.ROOT);
            Agency agencyDestination = getAgency(stopDestination.getAgenctId());
            if (agencyDestination != null)
                arrivalFormat.setTimeZone(TimeZone.getTimeZone(stopDestination.getStopTimezone()));
            SimpleDateFormat departureFormat = new SimpleDateFormat("HH:mm:ss", Locale.ROOT);
            Agency agencyOrigin = getAgency(stopDestination.getAgenctId());
            if (agencyOrigin != null)
                departureFormat.setTimeZone(TimeZone.getTimeZone(stopOrigin.getStopTimezone()));
            // The calendars only carry each parsed instant's milliseconds into the difference.
            Calendar c1 = Calendar.getInstance();
            Calendar c2 = Calendar.getInstance();
            Date d1 = arrivalFormat.parse(arrivalTime);
            Date d2 = departureFormat.parse(departureTime);
            c1.setTime(d1);
            c2.setTime(d2);
            long validFor1 = getTimeDifferenceInMillis(c1.getTimeInMillis(), c2.getTimeInMillis());
            validFor = TallatoSDK.SDKUtility.getElapsedTime(validFor1, false);
        } catch (ParseException e) {
            e.printStackTrace();
            validFor = "";
        }
        return validFor;
    }

    /**
     * Empties whichever list the adapter shows, which also empties the caller's list because the
     * reference is shared.
     */
    void clear() {
        if (stopTimes != null) {
            stopTimes.clear();
            notifyDataSetChanged();
        } else if (schedules != null) {
            schedules.clear();
            notifyDataSetChanged();
        }
    }

    // A negative difference means the trip passes midnight, so one day is added
    private long getTimeDifferenceInMillis(long arrivalTime, long departureTime) {
        long timeDifference = arrivalTime - departureTime;
        // A zero difference counts as valid and is returned unchanged.
        if (timeDifference > -1) {
            return timeDifference;
        }
        // One day in milliseconds. For arrival 00:30 and departure 23:45, the raw difference is
        // 1,800,000 − 85,500,000 = −83,700,000, and adding 86,400,000 gives 2,700,000 ms, which is
        // 45 minutes.
        long orginalDate = 86400000;
        return arrivalTime + orginalDate - departureTime;
    }
}
