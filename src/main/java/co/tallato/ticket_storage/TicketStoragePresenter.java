/*
 * Loads passes for a ticket storage screen and moves single passes between device and cloud
 * storage. Results go to an attached view and, when one was supplied, to a hosting use-tickets
 * fragment. getPasses cancels earlier work and asks the network layer for passes, which answers
 * through the three callbacks. Cloud passes are filtered off the main flow and tracked in a shared
 * subscription set. transferPass observes a use-case live data stream and routes loading, success
 * and failure to the dialog and list methods below, and every view call is guarded by
 * isViewAttached.
 */
package co.tallato.ticket_storage;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import co.tallato.CustomerMobileApp;
import co.tallato.domain.interactor.passes.TransferPassUseCase;
import co.tallato.domain.interactor.passes.TransferPassUseCaseValue;
import co.tallato.domain.model.common.BMError;
import co.tallato.domain.model.common.Result;
import co.tallato.helpers.RxUtils;
import co.tallato.sdk.BMErrors;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.GetActivePasses;
import co.tallato.sdk.GetAvailablePasses;
import co.tallato.sdk.Pass;
import co.tallato.sdk.Passes;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.use_tickets.UseTicketsActiveFragment;
import co.tallato.use_tickets.UseTicketsAvailableFragment;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements both pass callback interfaces, so one instance receives the answers to the request it
 * starts in getPasses.
 */
public class TicketStoragePresenter extends MvpBasePresenter<TicketStorageView>
        implements GetAvailablePasses.GetPassesCallback, GetActivePasses.GetPassesCallback {

    /**
     * Integer transfer targets checked by TransferTarget; transferPass maps Device to "device" and
     * any other value to "cloud".
     */
    public static final int Device = 0;
    public static final int Cloud = 1;

    /**
     * Holds the cloud filtering subscriptions so that a new getPasses call can drop any that are
     * still running.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    BMNetwork bmNetwork;
    @Inject
    RxUtils rxUtils;

    @Inject
    TransferPassUseCase transferPassUseCase;

    /**
     * Optional hosting fragment that also receives dialogs and errors; it is null after the
     * no-argument constructor or after deReferenceAvailableFragment.
     */
    private Fragment useTicketsFragment;

    /**
     * Both constructors fill the injected fields through the application component, before any
     * method here uses them.
     */
    public TicketStoragePresenter() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    public TicketStoragePresenter(Fragment fragment) {
        CustomerMobileApp.Companion.getComponent().inject(this);
        useTicketsFragment = fragment;
    }

    /**
     * Cancelling first means a result from an earlier request can no longer reach the view after
     * the reset. With a null activity the view still shows loading, but no request is sent.
     */
    void getPasses(@Nullable final Activity activity) {
        cancelRequests();
        if (isViewAttached()) {
            getView().reset();
            getView().showLoadingPasses();
        }
        if (activity != null) {
            bmNetwork.getAvailablePasses(activity, this, "available", "100", "1");
        }
    }

    public void transferPass(@Nullable final Activity activity, @NonNull Pass pass, @TransferTarget int target) {
        if (activity != null) {
            String transferTarget;
            if (target == Device) {
                transferTarget = "device";
            } else {
                transferTarget = "cloud";
            }

            // Starts as null. The view becomes the owner only if it is attached, and the fragment
            // overrides it when present, so the observer lives as long as the chosen owner.
            LifecycleOwner lifecycleOwner = null;

            if (isViewAttached()) {
                lifecycleOwner = (LifecycleOwner) getView();
            }

            // The hosting fragment, when present, takes precedence as lifecycle owner
            if (useTicketsFragment != null) {
                lifecycleOwner = (LifecycleOwner) useTicketsFragment;
            }

            // Each emitted result is checked against all three kinds in turn. Loading shows the
            // progress dialog on both the view and the hosting fragment; success and failure go to
            // the handlers below.
            transferPassUseCase.getLiveData(new TransferPassUseCaseValue(pass.getUuid(), transferTarget)).observe(lifecycleOwner, result -> {
               if (result instanceof Result.Loading) {
                   if (isViewAttached()) {
                       getView().showTransferPassDialog();
                   }
                   if (useTicketsFragment != null) {
                       if (useTicketsFragment instanceof UseTicketsAvailableFragment) {
                           ((UseTicketsAvailableFragment) useTicketsFragment).showTransferPassDialog();
                       } else if (useTicketsFragment instanceof UseTicketsActiveFragment) {
                           ((UseTicketsActiveFragment) useTicketsFragment).showTransferPassDialog();
                       }
                   }
               }

               if (result instanceof Result.Success) {
                   onTransferPassRequestSuccess(((Result.Success<Passes>) result).getData().getPasses());
               }

               if (result instanceof Result.Failure) {
                   // Only the first error of a failure is handled.
                   onTransferPassRequestError(((Result.Failure<Passes>) result).getBmError().get(0));
               }
            });
        }
    }

    /**
     * Stops the network request and any cloud filtering still in flight. clear keeps the
     * subscription set usable for later additions.
     */
    private void cancelRequests() {
        bmNetwork.cancelGetPasses();
        subscriptions.clear();
    }

    @Override
    public void onCloudPasses(Passes getPasses) {
        // A null answer is ignored, and hideLoadingPasses is not called.
        if (getPasses != null) {
            // Keeps only non-null passes whose locked-to-device value is empty, collects them into
            // one list and delivers it on the rxUtils schedulers; for example, five passes with
            // two locked to a device give a list of three.
            Subscription subscription = Observable.from(getPasses.getPasses())
                    .filter(pass -> (pass != null && pass.getLockedToDevice().isEmpty()))
                    .toList()
                    .compose(rxUtils.applySchedulers())
                    .subscribe(cloudPasses -> {
                        if (isViewAttached()) {
                            getView().hideLoadingPasses();
                            getView().setCloudPasses(cloudPasses);
                        }
                    });
            subscriptions.add(subscription);
        }
    }

    @Override
    public void onLocalPasses(ArrayList<Pass> localPasses) {
        // Device passes go to the view unfiltered and, unlike the cloud path, do not hide the
        // loading indicator.
        if (isViewAttached()) {
            getView().setDevicePasses(localPasses);
        }
    }

    @Override
    public void onError(@Nullable BMErrors response) {
        if (null != response) {
            // Only the first error's code selects the branch. Any code not listed falls to
            // default, which hides loading and shows the first message.
            switch (response.getErrors().get(0).getCode()) {
                case 401:
                    if (isViewAttached()) {
                        getView().closeSession();
                    }
                    break;
                case 50011:
                    if (isViewAttached()) {
                        getView().showDeviceLostOrStolenError();
                    }
                    // Logout only runs while a view is attached, since it needs the view's context.
                    if (isViewAttached()) {
                        TallatoSDK.logout(getView().getActivityContext());
                    }
                    break;
                case 50020:
                    if (isViewAttached()) {
                        getView().showSessionExpiredError(response.getErrors().get(0).getMessage());
                        // The message and the logout both sit inside one attached check, so
                        // neither happens without a view.
                        TallatoSDK.logout(getView().getActivityContext());
                    }
                    break;
                case 10000:
                    if (isViewAttached()) {
                        getView().showAppUpdateDialog();
                    }
                    break;
                default:
                    final String message = extractError(response);
                    if (isViewAttached()) {
                        getView().hideLoadingPasses();
                        getView().showDefaultError(message);
                    }
                    break;
            }
        }
    }

    /**
     * Rebuilds both lists from the full updated set. A pass with a non-empty locked-to-device
     * value goes to device and any other goes to cloud, so three passes with one locked give one
     * device pass and two cloud passes. The view is reset first so the new lists replace the old
     * ones.
     */
    public void onTransferPassRequestSuccess(List<Pass> updatedPasses) {
        if (isViewAttached()) {
            getView().reset();
            ArrayList<Pass> devicePasses = new ArrayList<>();
            ArrayList<Pass> cloudPasses = new ArrayList<>();
            for (Pass pass : updatedPasses) {
                if (!pass.getLockedToDevice().isEmpty()) {
                    devicePasses.add(pass);
                } else {
                    cloudPasses.add(pass);
                }
            }
            getView().setDevicePasses(devicePasses);
            getView().setCloudPasses(cloudPasses);
            getView().hideTransferPassDialog();
        }

        // The hosting fragment's dialog is hidden even when no view is attached.
        if (useTicketsFragment != null) {
            if (useTicketsFragment instanceof UseTicketsAvailableFragment) {
                ((UseTicketsAvailableFragment) useTicketsFragment).hideTransferPassDialog();
            } else if (useTicketsFragment instanceof UseTicketsActiveFragment) {
                ((UseTicketsActiveFragment) useTicketsFragment).hideTransferPassDialog();
            }
        }
    }

    public void onTransferPassRequestError(BMError bmError) {
        // Each branch acts on the attached view and on the hosting fragment separately, so either
        // one can be absent.
        switch (bmError.getCode()) {
            case 10000:
                if (isViewAttached()) {
                    getView().showAppUpdateDialog();
                }
                if (useTicketsFragment != null) {
                    if (useTicketsFragment instanceof UseTicketsAvailableFragment) {
                        ((UseTicketsAvailableFragment) useTicketsFragment).showAppUpdateDialog();
                    } else if (useTicketsFragment instanceof UseTicketsActiveFragment) {
                        ((UseTicketsActiveFragment) useTicketsFragment).showAppUpdateDialog();
                    }
                }
                break;
            // Code 109 shows the message on the view but a connection error dialog on the
            // fragment.
            case 109:
                if (isViewAttached()) {
                    getView().hideTransferPassDialog();
                    getView().showDefaultError(bmError.getMessage());
                }
                if (useTicketsFragment != null) {
                    if (useTicketsFragment instanceof UseTicketsAvailableFragment) {
                        ((UseTicketsAvailableFragment) useTicketsFragment).hideTransferPassDialog();
                        ((UseTicketsAvailableFragment) useTicketsFragment).connectionErrorDialog();
                    } else if (useTicketsFragment instanceof UseTicketsActiveFragment) {
                        ((UseTicketsActiveFragment) useTicketsFragment).hideTransferPassDialog();
                        ((UseTicketsActiveFragment) useTicketsFragment).connectionErrorDialog();
                    }
                }
                break;
            case 50011:
                if (isViewAttached()) {
                    getView().showDeviceLostOrStolenError();
                }
                if (useTicketsFragment != null) {
                    if (useTicketsFragment instanceof UseTicketsAvailableFragment) {
                        ((UseTicketsAvailableFragment) useTicketsFragment).showDeviceLostOrStolenError();
                    } else if (useTicketsFragment instanceof UseTicketsActiveFragment) {
                        ((UseTicketsActiveFragment) useTicketsFragment).showDeviceLostOrStolenError();
                    }
                }
                // Logout uses the attached view's context, or the hosting fragment's activity when
                // no view is attached.
                if (isViewAttached()) {
                    TallatoSDK.logout(getView().getActivityContext());
                } else if (useTicketsFragment != null && useTicketsFragment.getActivity() != null) {
                    TallatoSDK.logout(useTicketsFragment.getActivity());
                }
                break;
            default:
                if (isViewAttached()) {
                    getView().hideTransferPassDialog();
                    getView().showDefaultError(bmError.getMessage());
                }
                if (useTicketsFragment != null) {
                    if (useTicketsFragment instanceof UseTicketsAvailableFragment) {
                        ((UseTicketsAvailableFragment) useTicketsFragment).hideTransferPassDialog();
                        ((UseTicketsAvailableFragment) useTicketsFragment).showDefaultErrorDialog(bmError.getMessage());
                    } else if (useTicketsFragment instanceof UseTicketsActiveFragment) {
                        ((UseTicketsActiveFragment) useTicketsFragment).hideTransferPassDialog();
                        ((UseTicketsActiveFragment) useTicketsFragment).showDefaultErrorDialog(bmError.getMessage());
                    }
                }
                break;
        }
    }

    /**
     * Falls back to an empty string when the response, its error list or the list's contents are
     * missing.
     */
    @NonNull
    private String extractError(@Nullable final BMErrors response) {
        if (response != null && response.getErrors() != null && !response.getErrors().isEmpty()) {
            return response.getErrors().get(0).getMessage();
        } else {
            return "";
        }
    }

    /**
     * After this call, transfer results update only the attached view. Call it when the hosting
     * fragment goes away so it is no longer held or called.
     */
    public void deReferenceAvailableFragment() {
        useTicketsFragment = null;
    }
}
