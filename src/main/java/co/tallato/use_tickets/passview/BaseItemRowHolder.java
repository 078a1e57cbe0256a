package co.tallato.use_tickets.passview;

import android.support.annotation.NonNull;
import android.view.View;

import co.tallato.CustomerMobileApp;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.Pass;

import javax.inject.Inject;

/**
 * Base for pass-list row views; each subclass inflates its own layout and binds either a pass or a
 * fare medium into it.
 */
public abstract class BaseItemRowHolder {

  @Inject ConfHelper confHelper;

  public final View rootView;

  BaseItemRowHolder(@NonNull View v) {
    // Injection runs before rootView is set, so confHelper is already available to subclass
    // constructors that run after super().
    CustomerMobileApp.Companion.getComponent().inject(this);
    this.rootView = v;
  }

  /**
   * Bind a {@link Pass} to the row view displayed in the passes list.
   *
   * @param pass a item containing the {@link Pass} to bind.
   * @param highlight {@code true} if the pass should be shown as unavailable, otherwise {@code false}.
   */
  public abstract void bindPass(@NonNull Pass pass, boolean highlight);

  /**
   * Bind a {@link FareMedium} to the row view displayed in the passes list.
   *
   * @param fareMedium a item containing the {@link FareMedium} to bind.
   */
  public abstract void bindFareMedium(FareMedium fareMedium);

  /**
   * Prevent talkback from accessing the view of this item row holder and its descendants.
   */
  void disableAccessibility() {
    // Hides this view and every descendant from accessibility services, not just the root.
    rootView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
  }

  /**
   * Let the system decide whether talkback accesses this view.
   */
  void enableAccessibility() {
    rootView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
  }

  /**
   * Remove the view out of the focusable traversal.
   */
  void restrictFocus() {
    // Both flags are cleared so the row drops out of keyboard and touch-mode focus alike.
    rootView.setFocusable(false);
    rootView.setFocusableInTouchMode(false);
  }

  /**
   * Allow the view to be part of the focusable traversal.
   */
  void allowFocus() {
    rootView.setFocusable(true);
    rootView.setFocusableInTouchMode(true);
  }
}
