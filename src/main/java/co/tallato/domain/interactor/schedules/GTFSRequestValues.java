/*
 * Mutable holder filled through setters. No field is set at construction, so each getter returns
 * null until its setter runs.
 */
package co.tallato.domain.interactor.schedules;

import co.tallato.domain.interactor.UseCase;

import java.util.Date;

/**
 * Origin stop, destination stop and travel date of a schedule look-up.
 */
public class GTFSRequestValues implements UseCase.RequestValues {

    private String originId;
    private String destinationId;
    /**
     * setDate keeps the caller's Date object, not a copy, so later changes to that Date show
     * through getDate.
     */
    private Date date;

    public String getOriginId() {
        return originId;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }

    public String getDestinationId() {
        return destinationId;
    }

    public void setDestinationId(String destinationId) {
        this.destinationId = destinationId;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
