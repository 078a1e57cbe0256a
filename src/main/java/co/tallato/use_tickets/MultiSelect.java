/*
 * MVP contract for selecting several passes at once. The View shows recent active passes and
 * updates single passes, while the Presenter loads them through BMNetwork, reports and displays
 * chosen tickets, and signals reloads over RxEventBus. The Presenter subscribes to VptDownloaded
 * events when it is constructed and forwards each updated pass to the attached view; cleanUp
 * clears that subscription. Work that touches the view is skipped when no view is attached.
 */
package co.tallato.use_tickets;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.RxEventBus;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.GetRecentActivePasses;
import co.tallato.sdk.Pass;
import co.tallato.sdk.PassesActivationCalculator;
import co.tallato.sdk.network_impl.BMNetwork;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public interface MultiSelect {
  
  interface View extends MvpView {
    
    void setRecentActivePasses(List<Pass> passes);
    
    Context getActivityContext();
    
    void updatePass(@NonNull Pass pass);
  }
  
  class Presenter extends MvpBasePresenter<View> implements GetRecentActivePasses.GetRecentActivePassesCallback {
    
    private final CompositeSubscription subs = new CompositeSubscription();
    
    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;
    
    private final BMNetwork bmNetwork;
    
    @Inject
    RxEventBus eventBus;
    
    String str;
    
    @Inject
    public Presenter(final BMNetwork bmNetwork, final RxEventBus eventBus) {
      this.bmNetwork = bmNetwork;
      this.eventBus = eventBus;
      
      subs.add(
          eventBus.observeEvents(UseTicketsEvents.VptDownloaded.class)
              .subscribe(downloaded -> onPassVPTUpdated(downloaded.pass)));
      
    }
    
    /**
     * Removes toUse from the caller's list before the check, so the list must be mutable and is
     * changed for the caller; the calculator then sees only the other passes.
     */
    boolean hasRequiredEnablers(@NonNull final Pass toUse, List<Pass> items) {
      items.remove(toUse);
      
      return PassesActivationCalculator.hasRequiredEnablers(toUse, items);
    }
    
    void displayTickets(final Activity activity, final List<Pass> itemsToDisplay) {
      final int ticketCount = itemsToDisplay.size();
      boolean hasEnablers = false;
      boolean lockedToDevice = false;
      for (Pass toUse : itemsToDisplay) {
        if (!toUse.getProductEnablers().isEmpty()) {
          hasEnablers = true;
        }
        if (toUse.getLockedToDevice().isEmpty()) {
          lockedToDevice = true;
        }
      }
      
      // Reports the ticket count and the two flags computed above; true and an empty string are
      // passed as fixed values.
      analyticsPlatformAdapter.activateTicketButtonPressed(ticketCount, hasEnablers, true, "",
          lockedToDevice);
      // Hands the SDK a copy, so later changes to itemsToDisplay do not reach it.
      TallatoSDK.SDKUtility.displayTickets(activity, new ArrayList<>(itemsToDisplay));
      queueUseTicketsReload();
    }
    
    void queueUseTicketsReload() {
      eventBus.postEvent(new UseTicketsEvents.QueueReload());
    }
    
    void forceReloadUseTickets() {
      eventBus.postEvent(new UseTicketsEvents.ForceReload());
    }
    
    /**
     * The status match ignores case, and an empty list returns true.
     */
    boolean isAllTicketsUsing(final List<Pass> items) {
      for (Pass toUse : items) {
        if (!toUse.getStatus().equalsIgnoreCase("USING")) {
          return false;
        }
      }
      return true;
    }
    
    void loadRecentActivePasses() {
      if (isViewAttached()) {
        bmNetwork.getRecentActivePasses(getView().getActivityContext(), this);
      }
    }
    
    /**
     * Callback for getRecentActivePasses; the view is checked again because it may detach before
     * the response arrives.
     */
    @Override
    public void setRecentActivePasses(final List<Pass> passes) {
      if (isViewAttached()) {
        getView().setRecentActivePasses(passes);
      }
    }
    
    public void cleanUp() {
      subs.clear();
    }
    
    private void onPassVPTUpdated(@NonNull Pass pass) {
      if (isViewAttached()) {
        getView().updatePass(pass);
      }
    }
  }
}
