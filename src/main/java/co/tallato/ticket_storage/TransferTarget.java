/*
 * Restricts transfer target ints to the presenter's Device and Cloud constants; it is kept only in
 * source, for lint checks.
 */
package co.tallato.ticket_storage;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef( value = {
        TicketStoragePresenter.Device,
        TicketStoragePresenter.Cloud
})
@Retention(RetentionPolicy.SOURCE)
public @interface TransferTarget {}
