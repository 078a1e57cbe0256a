/*
 * Lists what the ticket storage presenter may ask of its screen: show the device and cloud pass
 * lists, loading and transfer dialogs, error screens and an update dialog, end the session, and
 * supply an activity context for logout.
 */
package co.tallato.ticket_storage;

import android.content.Context;
import android.support.annotation.NonNull;

import co.tallato.sdk.Pass;

import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

interface TicketStorageView extends MvpView {

    void fetchPasses();

    void setDevicePasses(@NonNull List<Pass> passesList);

    void setCloudPasses(@NonNull List<Pass> passesList);

    void showLoadingPasses();

    void hideLoadingPasses();

    void showDefaultError(@NonNull String message);

    void showTransferPassDialog();

    void hideTransferPassDialog();

    void reset();

    void closeSession();

    void showDeviceTimeError();

    void showDeviceLostOrStolenError();

    void showSessionExpiredError(String message);

    Context getActivityContext();

    void showAppUpdateDialog();

}
