/*
 * Lets a rider pick an origin stop, a destination stop and a date, then shows the matching
 * departures in a list and can pass the chosen pair to the ticket purchase screen. Data moves in a
 * chain. onResume asks the presenter for origins, and displayOriginStops fills the origin spinner.
 * A selection there requests destinations, which displayDestinationStops shows. A destination
 * selection or a new date then requests stop times, which displayStopTimes shows. The chosen stop
 * identifiers are written to TallatoSDK.SDKUtility in onPause, then read back and cleared when the
 * spinners are next filled, so a selection survives leaving and returning. The swap button uses
 * stopHolder to reorder this chain so the old origin becomes the destination once destinations
 * arrive.
 */
package co.tallato.schedules;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.base.BaseMvpFragment;
import co.tallato.buy_tickets.BuyTicketsActivity;
import co.tallato.formly.adapterdelegates.DatePickerFragment;
import co.tallato.gtfs.Agency;
import co.tallato.gtfs.DataObjects.Schedule;
import co.tallato.gtfs.Stop;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.schedules.ScheduleItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class SchedulesActivityFragment extends BaseMvpFragment<SchedulesViewPresenter.View,
        SchedulesViewPresenter.Presenter>
        implements SchedulesViewPresenter.View {

    //Butter knife
    @BindView(R.id.schedules_LL)
    LinearLayout schedules_LL;
    @BindView(R.id.spinner_origin)
    Spinner originSpinner;
    @BindView(R.id.spinner_destination)
    Spinner destinationSpinner;
    @BindView(R.id.tv_item0)
    TextView tv_item0;
    @BindView(R.id.tv_item1)
    TextView tv_item1;
    @BindView(R.id.tv_item2)
    TextView tv_item2;
    @BindView(R.id.tv_item3)
    TextView tv_item3;
    @BindView(R.id.iv_swap)
    ImageView iv_swap;
    @BindView(R.id.header)
    LinearLayout header;
    @BindView(co.tallato.data.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvNoDataAvailable)
    TextView tvNoDataAvailable;

    /*
     * Date format
     */
    public static final String DATE_FORMAT = "EEEE, MMM. dd, yyyy";

    @Inject
    SchedulesViewPresenter.Presenter presenter;

    /**
     * Column definitions for the stop-times table. setSchedulesItem replaces this list, and
     * displayStopTimes hands it to each new row adapter.
     */
    List<ScheduleItem> scheduleItems = new ArrayList<>();
    /**
     * Last origin list shown. getPosition and onSwapImageClick search it by stop identifier to
     * turn a stop into a spinner position.
     */
    private List<Stop> originVenues = new ArrayList<>();
    private List<Stop> destinationVenues = new ArrayList<>();

    OriginDestinationSpinnerAdapter originAdapter;
    OriginDestinationSpinnerAdapter destinationAdapter;
    SchedlueItemsRecyclerview schedlueItemsRecyclerview;

    /**
     * Last Stop taken from the destination spinner. onSwapImageClick requires it to have a
     * non-null identifier before it will swap.
     */
    private Stop stop;
    private Stop stopOrigin;
    private Stop stopDestination;
    private Stop stopHolder; //Previous origin kept on swap, to be selected as the new destination.
    /**
     * Date whose stop times are requested. It is set only through setDate, which also relabels the
     * date button.
     */
    private Date date;

    @Inject ConfHelper confHelper;

    /**
     * True when the next stop-times result is for today, so displayStopTimes scrolls once to the
     * next departure and then resets it.
     */
    private boolean isStopTimesForToday;
    /**
     * Starts empty and is replaced by setAgencies. It is passed to each new row adapter in
     * displayStopTimes.
     */
    private List<Agency> agencies = new ArrayList<>();

    @BindView(R.id.btn_buy_tickets)
    Button btn_buy_tickets;

    @BindView(R.id.date)
    Button btn_date;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached before any data arrives, so the first selections made by
        // displayOriginStops and displayDestinationStops reach them.
        setUpOriginDestinationListeners();
        getAgencies();
        // No stops are chosen yet at this point, so setDate only sets the label and the today flag
        // and requests nothing.
        setDate(new Date());   //Set the default date as today.
        tvNoDataAvailable.setVisibility(View.GONE);
        // The buy button stays disabled until the destination listener sees both stops with
        // identifiers.
        setBuyButtonEnabled(false);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_schedules;
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    protected void setBackgroundThemeColors() {
        btn_buy_tickets.setBackgroundTintList(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
        schedules_LL.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor());
        btn_buy_tickets.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor());
    }

    @Override
    protected void setAccentThemeColors() {
        // A failure to tint the swap icon is printed and not propagated, so theme setup does not
        // abort the fragment.
        try {
            iv_swap.setColorFilter(confHelper.getBackgroundThemeAccentColor(), PorterDuff.Mode.SRC_ATOP);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void setDataThemeColors() {
        btn_date.setTextColor(confHelper.getDataThemePrimaryTextColor());
    }
    @Override
    public SchedulesViewPresenter.Presenter createPresenter() {
        return presenter;
    }

    /**
     * Runs on every onResume, giving the list a vertical linear layout and a divider decoration.
     */
    private void setupSchedulesRecyclerView(){
        recyclerView.setLayoutManager(
                new LinearLayoutManager(
                        getActivity().getApplicationContext()));
        recyclerView.addItemDecoration(
                new DividerItemDecoration(
                        getContext(),
                        DividerItemDecoration.VERTICAL));
    }

    private void getAgencies(){
        presenter.getAgencies();
    }

    @Override
    public void setAgencies(@NonNull List<Agency> agencies) {
        this.agencies = agencies;
    }

    @Override
    public void setSchedulesItem(@NonNull List<ScheduleItem> scheduleItems) {
        this.scheduleItems = scheduleItems;

        // The header has four fixed title views. Each one gets the name of the schedule item at
        // the same index, and any title without an item is hidden. With two items, tv_item0 and
        // tv_item1 show names while tv_item2 and tv_item3 become GONE. A null list hides all four.
        List<TextView> tabTitles = new ArrayList<>();
        tabTitles.add((TextView) header.findViewById(R.id.tv_item0));
        tabTitles.add((TextView) header.findViewById(R.id.tv_item1));
        tabTitles.add((TextView) header.findViewById(R.id.tv_item2));
        tabTitles.add((TextView) header.findViewById(R.id.tv_item3));

        for(int i = 0; i< tabTitles.size(); i++) {
            if(this.scheduleItems != null && (this.scheduleItems.size() - 1 >= i)) {
                tabTitles.get(i).setText(scheduleItems.get(i).getName());
            }
            else {
                tabTitles.get(i).setVisibility(View.GONE);
            }
        }
        header.setBackgroundColor(confHelper.getCollectionThemeBackgroundColor());
    }


    @Override
    public void displayOriginStops(@NonNull List<Stop> originVenues) {
        this.originVenues = originVenues;
        // A new adapter is built each time an origin list arrives, replacing the previous spinner
        // contents.
        originAdapter = new OriginDestinationSpinnerAdapter(getActivity(),
                true,
                originVenues);
        originSpinner.setAdapter(originAdapter);

        // An empty saved origin means there is nothing to restore. The origin shows its hint
        // position. The destination spinner gets a one-entry adapter holding an empty string and
        // is disabled until an origin is picked. The saved destination is cleared too, because it
        // cannot apply without an origin.
        if(TallatoSDK.SDKUtility.getorigin().equals("")) {
            originSpinner.setSelection(originAdapter.getCount()); //display hint
            List<String> list = new ArrayList<String>();
            list.add("");
            ArrayAdapter<String> adapterForDestination = new ArrayAdapter<>(getContext(), R.layout.spinner_tv, list);
            adapterForDestination.setDropDownViewResource(R.layout.spinner_tv);
            destinationSpinner.setAdapter(adapterForDestination);
            destinationSpinner.setEnabled(false);
            TallatoSDK.SDKUtility.setDestination("");
        } else {
            // A saved origin is looked up by identifier and cleared before it is selected, so it
            // is restored only once. The selection fires the origin listener, which requests
            // destinations.
            int pos = getPosition(originVenues, TallatoSDK.SDKUtility.getorigin());
            TallatoSDK.SDKUtility.setorigin("");
            originSpinner.setSelection(pos);
        }
    }

    @Override
    public void displayDestinationStops(@NonNull List<Stop> destinationVenues) {
        this.destinationVenues = destinationVenues;
        destinationAdapter = new OriginDestinationSpinnerAdapter(getActivity(), false, this.destinationVenues);
        destinationSpinner.setAdapter(destinationAdapter);

        /*
         * If swap button is clicked then we need to select the stored previous origin from stopHolder as destination.
         */
        if(stopHolder != null && stopHolder.getIdentifier() != null) {
            int pos = getPosition(destinationVenues, stopHolder.getIdentifier());
            destinationSpinner.setSelection(pos);
            // stopHolder is cleared after use so later destination loads fall back to the saved
            // value or the hint.
            stopHolder = null;
        } else  if(!TallatoSDK.SDKUtility.getdestination().equals("")) {
            // Otherwise a destination saved in onPause is restored once and cleared. With neither
            // a swap nor a saved value, the hint position at getCount is selected.
            int pos = getPosition(destinationVenues, TallatoSDK.SDKUtility.getdestination());
            TallatoSDK.SDKUtility.setDestination("");
            destinationSpinner.setSelection(pos);
        } else {
            destinationSpinner.setSelection(destinationAdapter.getCount());
        }
    }

    @Override
    public void displayStopTimes(@NonNull List<Schedule> stopTimes) {

        if(scheduleItems!=null){
            // A fresh row adapter is created for each result. It carries the column definitions,
            // the chosen stops and the agencies alongside the stop times.
            schedlueItemsRecyclerview =  new SchedlueItemsRecyclerview(null, stopTimes, scheduleItems, stopOrigin, stopDestination, agencies);
        }
        else {
            schedlueItemsRecyclerview = new SchedlueItemsRecyclerview(null, stopTimes, null, stopOrigin, stopDestination, agencies);
        }

        recyclerView.setAdapter(schedlueItemsRecyclerview);

        // Scrolling to the next departure happens only when the flag marks today's result. The
        // flag is then reset, so a later result starts at the top unless setDate or the
        // destination listener sets it again.
        if(isStopTimesForToday) {
            recyclerView.getLayoutManager().scrollToPosition(getPositionofCurrentTimeSchedule(stopTimes));
        }
        isStopTimesForToday = false;

        // A null or empty result replaces the list with the no-data message.
        if(stopTimes != null && stopTimes.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            tvNoDataAvailable.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            tvNoDataAvailable.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_buy_tickets)
    public void onBuyClick() {
        // Does nothing until origin, destination and date are all set.
        if(stopOrigin != null && stopDestination != null && date != null) {
            Intent intent = new Intent(getActivity(), BuyTicketsActivity.class);
            // NEW_TASK together with CLEAR_TASK clears any existing task that would hold the buy
            // screen before it starts.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            //Add origin and destination selected in schedules into the intent to prefill in Buy classes based on collection type.
            intent.putExtra("gtfs_origin_stop_id", stopOrigin.getIdentifier());
            intent.putExtra("gtfs_destination_stop_id", stopDestination.getIdentifier());
            // The category label joins the two stop names with a slash: origin A and destination B
            // give "A / B".
            intent.putExtra("categoryName", String.format("%1$s / %2$s", stopOrigin.getStopName(), stopDestination.getStopName()));
            getActivity().startActivity(intent);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Only stops with identifiers are saved. A stop without one leaves the previously saved
        // value in place for the next restore.
        if(stopOrigin != null && stopOrigin.getIdentifier() != null) {
            TallatoSDK.SDKUtility.setorigin(stopOrigin.getIdentifier());
        }
        if(stopDestination != null && stopDestination.getIdentifier() != null) {
            TallatoSDK.SDKUtility.setDestination(stopDestination.getIdentifier());
        }
    }

    @Override
    public void onResume() {
        // Each resume reloads the origins, which restarts the spinner chain and restores the
        // values saved in onPause. It then prepares the list and reloads the column definitions.
        presenter.getOriginList();
        setupSchedulesRecyclerView();
        presenter.loadScheduleItems();
        super.onResume();

    }

    /**
     * The body is empty, so loading changes nothing on screen.
     */
    @Override
    public void setLoading(boolean isLoading) {

    }

    /**
     * This will refresh the information in the layout based on the date and origin destinations.
     */
    private void setDate(Date date) {
        this.date = date;
        btn_date.setText(makePrettyDate(date));

        // Only sets the flag. displayStopTimes clears it after using it.
        if(DateUtils.isToday(date.getTime())) {
            isStopTimesForToday = true;
        }
        // Stop times are requested only when both stops have identifiers. Before that, the date is
        // just remembered for the destination listener to use.
        if(stopOrigin != null && stopOrigin.getIdentifier() != null && stopDestination != null && stopDestination.getIdentifier() != null)
            presenter.getStopTimes(stopOrigin.getIdentifier(), stopDestination.getIdentifier(), date);
    }

    @OnClick(R.id.date)
    public void onDatePickerButtonClickListener() {
        DatePickerFragment newFragment = new DatePickerFragment();
        // The picked date goes through setDate, so picking a date both relabels the button and
        // reloads stop times.
        newFragment.setListener(date -> {
            setDate(date);
        });
        newFragment.show(getFragmentManager(), "datePicker");
    }

    /**
     * This will prettify the date format.
     */
    private String makePrettyDate(Date date) {
        // The pattern gives the full weekday name, the abbreviated month followed by a period, a
        // two-digit day and a four-digit year, in the default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT);
        return simpleDateFormat.format(date);
    }

    /**
     * This wll set up the origin and destination Listeners to perform the actual logic.
     */
    private void setUpOriginDestinationListeners() {

        originSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The selected item is cast to Stop. A stop with a null identifier leaves the
                // destination spinner unchanged and requests nothing.
                stopOrigin = (Stop)parent.getItemAtPosition(position);
                if(stopOrigin != null && !stopOrigin.equals("") && stopOrigin.getIdentifier() != null) {
                    destinationSpinner.setEnabled(true);
                    presenter.getDestinations(stopOrigin);
                }
                // Old rows are cleared and the list is shown again, so results for the previous
                // origin do not linger while destinations load.
                if(schedlueItemsRecyclerview != null) {
                    schedlueItemsRecyclerview.clear();
                }
                // Hides the child with id view inside the selected item's view.
                view.findViewById(R.id.view).setVisibility(View.GONE);
                tvNoDataAvailable.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Returns the spinner to the hint position when nothing is selected.
                parent.setSelection(originAdapter.getCount());
            }
        });

        destinationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // The placeholder adapter set by displayOriginStops holds an empty string, and
                // this check skips it before any cast to Stop.
                if(!parent.getItemAtPosition(position).equals("")) {
                    stop = ((Stop)parent.getItemAtPosition(position));
                    if(stop != null && !stop.equals("")) {
                        stopDestination = ((Stop)parent.getItemAtPosition(position));
                        // Stop times are requested and the buy button enabled only when both stops
                        // are usable. This is the only place the button is enabled.
                        if(stopOrigin != null && !stopOrigin.equals("") && stopDestination != null && stopDestination.getIdentifier() != null) {
                            presenter.getStopTimes(stopOrigin.getIdentifier(), stopDestination.getIdentifier(), date);
                            setBuyButtonEnabled(true);
                        }
                    }

                    // Marks the coming result as today's so displayStopTimes scrolls to the next
                    // departure.
                    if(DateUtils.isToday(date.getTime())) {
                        isStopTimesForToday = true;
                    }
                }

                if(view.findViewById(R.id.view) != null) {
                    view.findViewById(R.id.view).setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                parent.setSelection(originAdapter.getCount());
            }
        });
    }

    /**
     * This wll swap the origin and destination in the layout: the destination becomes the origin and the
     * previous origin is kept in stopHolder to be selected as destination once the destinations are loaded.
     */
    @OnClick(R.id.iv_swap)
    public void onSwapImageClick() {
        if(stop != null && stop.getIdentifier() != null) {
            if(stopOrigin != null && stopOrigin.getIdentifier() != null) {
                // The current origin is parked in stopHolder, and the origin spinner is rebuilt
                // and set to the old destination's position. That selection fires the origin
                // listener, which requests destinations, and displayDestinationStops then selects
                // stopHolder as the destination.
                stopHolder = stopOrigin;
                int pos = getPosition(originVenues, stopDestination.getIdentifier());
                originAdapter = new OriginDestinationSpinnerAdapter(getActivity(),
                        true,
                        originVenues);
                originSpinner.setAdapter(originAdapter);
                originSpinner.setSelection(pos);
            }
        }
    }

    /**
     * This will get the position of origin/destination id in origin/destination list.
     */
    private int getPosition(List<Stop> list, String s){
        // Linear search in which entries without an identifier are skipped and the first match
        // wins.
        for(int i=0;i<list.size();i++){
            if(list.get(i).getIdentifier() != null && list.get(i).getIdentifier().equals(s)) {
                return i;
            }
        }
        return -1; //s is not in the list
    }

    /**
     * This will get the position of current time schedule in schedules list. If there
     * are no schedules after the current time then item position zero will be
     * considered as starting point in the scrolling.
     * @return startPosition
     */
    private int getPositionofCurrentTimeSchedule(List<Schedule> schedules) {
        // Each departure string is parsed with the pattern hh:mm:ss and compared with the current
        // time. The first departure later than now gives the scroll position. At 08:30:00 (30600
        // s), departures 08:15:00 (29700 s) and 09:00:00 (32400 s) give position 1. Unparseable
        // times are skipped, and if no departure is later the result stays 0.
        int startPosition = 0; //Variable to identify the number of rows that has to be scrolled to reach current time schedule.
        for(Schedule schedule : schedules) {
            Date tripDepartureTime = null;
            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss");
            try {
                tripDepartureTime = timeFormat.parse(schedule.getTripDepartureTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if(tripDepartureTime != null) {
                Date currentTime = new Date();
                Calendar calendarCurrentTime = Calendar.getInstance();
                calendarCurrentTime.setTime(currentTime);

                Calendar calendarDepartureTime = Calendar.getInstance();
                calendarDepartureTime.setTime(tripDepartureTime);

                // Both values are seconds since midnight: hours times 3600, plus minutes times 60,
                // plus seconds.
                long currentTimeMillis = (calendarCurrentTime.get(Calendar.HOUR_OF_DAY) * 60) * 60 + (calendarCurrentTime.get(Calendar.MINUTE)) * 60 +
                        (calendarCurrentTime.get(Calendar.SECOND));
                long departureTimeMillis = (calendarDepartureTime.get(Calendar.HOUR_OF_DAY) * 60) * 60 + (calendarDepartureTime.get(Calendar.MINUTE)) * 60 +
                        (calendarDepartureTime.get(Calendar.SECOND));

                if(departureTimeMillis > currentTimeMillis) {
                    startPosition = schedules.indexOf(schedule);
                    break;
                }
            }
        }
        return startPosition;
    }

    /**
     * This will enable or disable the buyNowButton and set the alpha property accordingly.
     * @param status Status to set the buyNowButton
     */
    private void setBuyButtonEnabled(boolean status) {
        if(!status) {
            // The disabled state uses an accent background color at alpha 26 of 255, which leaves
            // it mostly transparent.
            int buttonColor = ColorUtils.setAlphaComponent(confHelper.getAccentThemeBacgroundColor(), 26);
            btn_buy_tickets.setBackgroundTintList(ColorStateList.valueOf(buttonColor));
        } else {
            // The enabled state uses the same tint that setBackgroundThemeColors applies.
            btn_buy_tickets.setBackgroundTintList(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
        }
        btn_buy_tickets.setEnabled(status);
    }

    @Override
    protected void onOffline() {

    }

    @Override
    protected void onOnline() {

    }

}
