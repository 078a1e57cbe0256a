/*
 * Defines the contract between a schedules screen and its presenter. The View interface receives
 * agencies, configured schedule items, origin stops, destination stops and stop times. The
 * Presenter fetches each of these through an injected use case or the configuration helper and
 * pushes the result to the view. The selection moves from origin to destination to stop times:
 * getDestinations takes a chosen origin Stop and sends its identifier, and getStopTimes takes
 * origin and destination ids plus a date. Results arrive asynchronously, so each success callback
 * checks isViewAttached() before calling getView().
 */
package co.tallato.schedules;

import android.content.Context;
import android.support.annotation.NonNull;

import co.tallato.domain.interactor.schedules.GTFSRequestValues;
import co.tallato.domain.interactor.schedules.GetAgenciesUseCase;
import co.tallato.domain.interactor.schedules.GetDestinationStops;
import co.tallato.domain.interactor.schedules.GetOriginStops;
import co.tallato.domain.interactor.schedules.GetSchedules;
import co.tallato.gtfs.Agency;
import co.tallato.gtfs.DataObjects.Schedule;
import co.tallato.gtfs.Stop;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;
import co.tallato.sdk.schedules.ScheduleItem;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.SingleSubscriber;
import rx.Subscriber;

import timber.log.Timber;

public interface SchedulesViewPresenter {

    /**
     * Each display method takes a non-null list. For destinations and stop times the presenter
     * passes an empty list on error, so an implementation must treat an empty list as "nothing to
     * show" and not as "still loading".
     */
    interface View extends MvpView {

        void setAgencies(@NonNull List<Agency> agencies);

        void setSchedulesItem(@NonNull List<ScheduleItem> items);

        void setLoading(boolean isLoading);

        void displayOriginStops(@NonNull List<Stop> originStops);

        void displayDestinationStops(@NonNull List<Stop> routes);

        void displayStopTimes(@NonNull List<Schedule> stopTimes);
    }

    class Presenter extends MvpBasePresenter<View> {
        /**
         * rxUtils and confHelper are package-visible and not set by the constructor, because the
         * generated members injector assigns them after construction. They are null until that
         * injection runs.
         */
        @Inject
        RxUtils rxUtils;
        @Inject
        ConfHelper confHelper;
        private final GetOriginStops getOriginStops;
        private final GetDestinationStops getDestinationStops;
        private final GetSchedules getSchedules;
        private final GetAgenciesUseCase getAgenciesUseCase;

        /**
         * Only the four use cases are stored here. The two field-injected helpers are not yet set
         * while this constructor runs, so nothing in it may use them.
         */
        @Inject
        public Presenter(Context context,
                         GetOriginStops getOriginStops,
                         GetDestinationStops getDestinationStops,
                         GetSchedules getSchedules,
                         GetAgenciesUseCase getAgenciesUseCase) {
            this.getOriginStops = getOriginStops;
            this.getDestinationStops = getDestinationStops;
            this.getSchedules = getSchedules;
            this.getAgenciesUseCase = getAgenciesUseCase;
        }

        /**
         * Returns early when no view is attached, so no work is started for a missing screen.
         * fromCallable defers the confHelper read until subscription, which lets it run on the
         * schedulers that rxUtils.applySchedulers() supplies. toSingle requires the stream to emit
         * exactly one list.
         */
        void loadScheduleItems() {
            if (!isViewAttached()) {
                return;
            }
            Observable.fromCallable(() ->
                    confHelper.getScheduleItems()).
                    compose(rxUtils.applySchedulers()).
                    toSingle().
                    subscribe(new SingleSubscriber<List<ScheduleItem>>() {
                        @Override
                        public void onSuccess(List<ScheduleItem> scheduleItems) {
                            if (isViewAttached()) {
                                getView().setSchedulesItem(scheduleItems);
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            // Failures are only logged. The view is not told and keeps whatever
                            // list it already shows.
                            Timber.e(error.getMessage());
                        }
                    });
        }

        /**
         * Uses a multi-item Subscriber, so every onNext emission replaces the origin stops on
         * screen. Errors and completion are ignored, and the request starts even when no view is
         * attached.
         */
        public void getOriginList() {

            getOriginStops.execute(new Subscriber<List<Stop>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(List<Stop> originStops) {
                    if (isViewAttached()) {
                        getView().displayOriginStops(originStops);
                    }
                }
            });
        }

        /**
         * startStop must be non-null, since its identifier is read at once to build the request.
         * Only the origin id is set on the request values.
         */
        public void getDestinations(Stop startStop) {

            GTFSRequestValues values = new GTFSRequestValues();
            values.setOriginId(startStop.getIdentifier());

            // On error an empty list is shown, so destinations of an earlier origin never stay on
            // screen.
            getDestinationStops.singleExecute(values, new SingleSubscriber<List<Stop>>() {

                @Override
                public void onSuccess(List<Stop> destinationStops) {
                    if (isViewAttached()) {
                        getView().displayDestinationStops(destinationStops);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    if (isViewAttached()) {
                        getView().displayDestinationStops(new ArrayList<>());
                    }
                }
            });
        }

        /**
         * Any of the three arguments may be null here; they are passed through unchecked. The
         * request starts whether or not a view is attached.
         */
        void getStopTimes(String selectedOriginId, String selectedDestId, Date selectedDate) {

            GTFSRequestValues values = new GTFSRequestValues();
            values.setOriginId(selectedOriginId);
            values.setDestinationId(selectedDestId);
            values.setDate(selectedDate);

            // On error an empty list is shown, so stop times from an earlier selection never stay
            // displayed as if they were current.
            getSchedules.singleExecute(values, new SingleSubscriber<List<Schedule>>() {
                @Override
                public void onSuccess(List<Schedule> stopTimes) {
                    if (isViewAttached()) {
                        getView().displayStopTimes(stopTimes);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    if (isViewAttached()) {
                        getView().displayStopTimes(new ArrayList<>());
                    }
                }
            });
        }

        /**
         * Passes null as the request values, so the agencies use case must not read them. Errors
         * are ignored, which leaves the current agencies shown.
         */
        void getAgencies() {
            getAgenciesUseCase.singleExecute(null, new SingleSubscriber<List<Agency>>() {
                @Override
                public void onSuccess(List<Agency> agencies) {
                    if (isViewAttached()) {
                        getView().setAgencies(agencies);
                    }
                }

                @Override
                public void onError(Throwable error) {
                }
            });
        }
    }
}
