/*
 * Binds the views of an autoload fragment's layout to the fragment's fields and routes clicks on
 * nine views to its handler methods, then undoes both in unbind. The constructor looks up every
 * view under the given root by id and fails on any id the layout lacks. It assigns typed
 * references into the target fragment and attaches debouncing click listeners. Each clickable view
 * is also kept in this object's own fields, because unbind must detach its listener after it nulls
 * the fragment's fields. The constructor runs once, before unbind; unbind succeeds once, and a
 * second call throws.
 */
package co.tallato.autoload;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.flamingo.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public class AutoloadFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields receive the views; set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private AutoloadFragment target;

  /**
   * Views that carry a click listener, kept so unbind can remove the listeners; the last four have
   * no matching fragment field and are reachable only through these references.
   */
  private View buttonDeleteAutoloadView;
  private View buttonDoneAmountView;
  private View buttonDoneBalanceView;
  private View buttonPaymentOptionView;
  private View buttonSaveAutoloadView;
  private View buttonOtherAmountView;
  private View imageViewCloseAmountView;
  private View buttonOtherBalanceView;
  private View imageViewCloseBalanceView;

  /**
   * Must run on the main thread. source is the root the ids are searched under, and each required
   * lookup throws with its quoted description if the id is absent, so a layout that drops any of
   * these ids fails here rather than later on first use.
   */
  @UiThread
  public AutoloadFragment_ViewBinding(final AutoloadFragment target, View source) {
    this.target = target;

    // This id comes from the app's own R class, while most ids below come from co.tallato.R.
    // Moving a view between modules means changing the R class named here.
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.emptyStateLayout, "field 'emptyStateLayout'", EmptyStateLayout.class);
    // One local reused for each view that gets a listener: it is looked up as a plain View, cast
    // into the fragment field where there is one, saved for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, co.tallato.R.id.buttonDeleteAutoload, "field 'buttonDeleteAutoload' and method 'onDeleteAutoloadClickListener'");
    // castView checks the type, so a view with this id that is not a Button fails here with the
    // field description instead of causing a ClassCastException later in the fragment.
    target.buttonDeleteAutoload = Utils.castView(view, co.tallato.R.id.buttonDeleteAutoload, "field 'buttonDeleteAutoload'", Button.class);
    buttonDeleteAutoloadView = view;
    // The listener captures target, so the view keeps the fragment reachable until unbind removes
    // it. The debouncing base class ignores clicks that arrive before its posted re-enable runs,
    // so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteAutoloadClickListener();
      }
    });
    // Amount section: the options layout, the custom amount panel with its input, error text and
    // label, its done button, and the preset radio group.
    target.constraintLayoutAutoloadOptionsAmount = Utils.findRequiredViewAsType(source, co.tallato.R.id.constraintLayoutAutoloadOptionsAmount, "field 'constraintLayoutAutoloadOptionsAmount'", ConstraintLayout.class);
    target.constraintLayoutAutoloadAmountOther = Utils.findRequiredViewAsType(source, co.tallato.R.id.constraintLayoutAutoloadAmountOther, "field 'constraintLayoutAutoloadAmountOther'", ConstraintLayout.class);
    target.editTextOtherAmount = Utils.findRequiredViewAsType(source, co.tallato.R.id.editTextOtherAmount, "field 'editTextOtherAmount'", EditText.class);
    target.textViewErrorAmount = Utils.findRequiredViewAsType(source, co.tallato.R.id.textViewErrorAmount, "field 'textViewErrorAmount'", TextView.class);
    target.textViewOtherAmount = Utils.findRequiredViewAsType(source, co.tallato.R.id.textViewOtherAmount, "field 'textViewOtherAmount'", TextView.class);
    // Done button of the custom amount panel, wired with the same lookup, cast, save and listen
    // steps as the delete button.
    view = Utils.findRequiredView(source, co.tallato.R.id.buttonDoneAmount, "field 'buttonDoneAmount' and method 'onDoneAmountClickListener'");
    target.buttonDoneAmount = Utils.castView(view, co.tallato.R.id.buttonDoneAmount, "field 'buttonDoneAmount'", Button.class);
    buttonDoneAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneAmountClickListener();
      }
    });
    target.radioGroupAmount = Utils.findRequiredViewAsType(source, co.tallato.R.id.radioGroupAmount, "field 'radioGroupAmount'", RadioGroup.class);
    // Balance section, mirroring the amount section id for id, so a change to one layout usually
    // needs the same change here for the other.
    target.constraintLayoutAutoloadOptionsBalance = Utils.findRequiredViewAsType(source, co.tallato.R.id.constraintLayoutAutoloadOptionsBalance, "field 'constraintLayoutAutoloadOptionsBalance'", ConstraintLayout.class);
    target.constraintLayoutAutoloadOtherBalance = Utils.findRequiredViewAsType(source, co.tallato.R.id.constraintLayoutAutoloadOtherBalance, "field 'constraintLayoutAutoloadOtherBalance'", ConstraintLayout.class);
    target.editTextOtherBalance = Utils.findRequiredViewAsType(source, co.tallato.R.id.editTextOtherBalance, "field 'editTextOtherBalance'", EditText.class);
    target.textViewErrorBalance = Utils.findRequiredViewAsType(source, co.tallato.R.id.textViewErrorBalance, "field 'textViewErrorBalance'", TextView.class);
    target.textViewOtherBalance = Utils.findRequiredViewAsType(source, co.tallato.R.id.textViewOtherBalance, "field 'textViewOtherBalance'", TextView.class);
    view = Utils.findRequiredView(source, co.tallato.R.id.buttonDoneBalance, "field 'buttonDoneBalance' and method 'onDoneBalanceClickListener'");
    target.buttonDoneBalance = Utils.castView(view, co.tallato.R.id.buttonDoneBalance, "field 'buttonDoneBalance'", Button.class);
    buttonDoneBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneBalanceClickListener();
      }
    });
    target.radioGroupBalance = Utils.findRequiredViewAsType(source, co.tallato.R.id.radioGroupBalance, "field 'radioGroupBalance'", RadioGroup.class);
    view = Utils.findRequiredView(source, co.tallato.R.id.buttonPaymentOption, "field 'buttonPaymentOption' and method 'onPaymentOptionClickListener'");
    target.buttonPaymentOption = Utils.castView(view, co.tallato.R.id.buttonPaymentOption, "field 'buttonPaymentOption'", Button.class);
    buttonPaymentOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentOptionClickListener();
      }
    });
    // Payment area: a state panel with progress, error icon and message, then a card panel with
    // card details and the CVV input.
    target.constraintLayoutPaymentState = Utils.findRequiredViewAsType(source, co.tallato.R.id.constraintLayoutPaymentState, "field 'constraintLayoutPaymentState'", ConstraintLayout.class);
    // This progress bar is looked up by an id from co.tallato.data.R, not co.tallato.R.
    target.progressBar = Utils.findRequiredViewAsType(source, co.tallato.data.R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.imageViewError = Utils.findRequiredViewAsType(source, co.tallato.R.id.imageViewError, "field 'imageViewError'", ImageView.class);
    target.textViewPaymentState = Utils.findRequiredViewAsType(source, co.tallato.R.id.textViewPaymentState, "field 'textViewPaymentState'", TextView.class);
    target.constraintLayoutPaymentCard = Utils.findRequiredViewAsType(source, co.tallato.R.id.constraintLayoutPaymentCard, "field 'constraintLayoutPaymentCard'", ConstraintLayout.class);
    // Resolved through the imported R, like emptyStateLayout and swipeRefreshLayout, not through
    // co.tallato.R.
    target.imageViewCard = Utils.findRequiredViewAsType(source, R.id.imageViewCard, "field 'imageViewCard'", ImageView.class);
    target.textViewCardNumber = Utils.findRequiredViewAsType(source, co.tallato.R.id.textViewCardNumber, "field 'textViewCardNumber'", TextView.class);
    target.textViewLabel = Utils.findRequiredViewAsType(source, co.tallato.R.id.textViewLabel, "field 'textViewLabel'", TextView.class);
    target.textViewExpiration = Utils.findRequiredViewAsType(source, co.tallato.R.id.textViewExpiration, "field 'textViewExpiration'", TextView.class);
    target.editTextCVV = Utils.findRequiredViewAsType(source, co.tallato.R.id.editTextCVV, "field 'editTextCVV'", EditText.class);
    view = Utils.findRequiredView(source, co.tallato.R.id.buttonSaveAutoload, "field 'buttonSaveAutoload' and method 'onSaveAutoloadClickListener'");
    target.buttonSaveAutoload = Utils.castView(view, co.tallato.R.id.buttonSaveAutoload, "field 'buttonSaveAutoload'", Button.class);
    buttonSaveAutoloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveAutoloadClickListener();
      }
    });
    // Last fragment field; every lookup after this one binds a click handler only.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Bound only for its click: the description names just the method and no fragment field is
    // assigned, so the fragment cannot reach this view through a field.
    view = Utils.findRequiredView(source, co.tallato.R.id.buttonOtherAmount, "method 'onOtherAmountClickListener'");
    buttonOtherAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherAmountClickListener();
      }
    });
    view = Utils.findRequiredView(source, co.tallato.R.id.imageViewCloseAmount, "method 'onCloseAmountClickListener'");
    imageViewCloseAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseAmountClickListener();
      }
    });
    view = Utils.findRequiredView(source, co.tallato.R.id.buttonOtherBalance, "method 'onOtherBalanceClickListener'");
    buttonOtherBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherBalanceClickListener();
      }
    });
    view = Utils.findRequiredView(source, co.tallato.R.id.imageViewCloseBalance, "method 'onCloseBalanceClickListener'");
    imageViewCloseBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseBalanceClickListener();
      }
    });
  }

  /**
   * Subclasses that override this must call super. Reading target into a local and nulling the
   * field before clearing anything means a second call throws instead of running on half-cleared
   * state.
   */
  @Override
  @CallSuper
  public void unbind() {
    AutoloadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are nulled so the fragment holds no views after unbind; fragment code that
    // touches them afterwards gets a NullPointerException.
    target.emptyStateLayout = null;
    target.buttonDeleteAutoload = null;
    target.constraintLayoutAutoloadOptionsAmount = null;
    target.constraintLayoutAutoloadAmountOther = null;
    target.editTextOtherAmount = null;
    target.textViewErrorAmount = null;
    target.textViewOtherAmount = null;
    target.buttonDoneAmount = null;
    target.radioGroupAmount = null;
    target.constraintLayoutAutoloadOptionsBalance = null;
    target.constraintLayoutAutoloadOtherBalance = null;
    target.editTextOtherBalance = null;
    target.textViewErrorBalance = null;
    target.textViewOtherBalance = null;
    target.buttonDoneBalance = null;
    target.radioGroupBalance = null;
    target.buttonPaymentOption = null;
    target.constraintLayoutPaymentState = null;
    target.progressBar = null;
    target.imageViewError = null;
    target.textViewPaymentState = null;
    target.constraintLayoutPaymentCard = null;
    target.imageViewCard = null;
    target.textViewCardNumber = null;
    target.textViewLabel = null;
    target.textViewExpiration = null;
    target.editTextCVV = null;
    target.buttonSaveAutoload = null;
    target.swipeRefreshLayout = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to target. None of these fields is null here, because a constructor that returned has set
    // all nine.
    buttonDeleteAutoloadView.setOnClickListener(null);
    buttonDeleteAutoloadView = null;
    buttonDoneAmountView.setOnClickListener(null);
    buttonDoneAmountView = null;
    buttonDoneBalanceView.setOnClickListener(null);
    buttonDoneBalanceView = null;
    buttonPaymentOptionView.setOnClickListener(null);
    buttonPaymentOptionView = null;
    buttonSaveAutoloadView.setOnClickListener(null);
    buttonSaveAutoloadView = null;
    buttonOtherAmountView.setOnClickListener(null);
    buttonOtherAmountView = null;
    imageViewCloseAmountView.setOnClickListener(null);
    imageViewCloseAmountView = null;
    buttonOtherBalanceView.setOnClickListener(null);
    buttonOtherBalanceView = null;
    imageViewCloseBalanceView.setOnClickListener(null);
    imageViewCloseBalanceView = null;
  }
}
