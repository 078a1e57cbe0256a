/*
 * Wires the PDF fragment's image view and previous and next buttons to a given layout and routes
 * button clicks to the fragment's handlers. The constructor looks up each view, failing if one is
 * absent or of the wrong type, and keeps the two clicked views so unbind can detach their
 * listeners. unbind clears the fragment's fields and both listeners and may run only once.
 */
package co.tallato.static_resource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.R;

public class PdfRendererFragment_ViewBinding implements Unbinder {
  private PdfRendererFragment target;

  /**
   * Held only so unbind can remove the click listener from the previous button's view; the next
   * field does the same for the next button.
   */
  private View view2131297050;

  private View view2131296997;

  @UiThread
  public PdfRendererFragment_ViewBinding(final PdfRendererFragment target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.previous, "field 'buttonPrevious' and method 'onPreviousButtonClick'");
    target.buttonPrevious = Utils.castView(view, R.id.previous, "field 'buttonPrevious'", Button.class);
    view2131297050 = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a rapid
    // double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPreviousButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'buttonNext' and method 'onNextButtonClick'");
    target.buttonNext = Utils.castView(view, R.id.next, "field 'buttonNext'", Button.class);
    view2131296997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfRendererFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second unbind fails at the check above.
    this.target = null;

    target.imageView = null;
    target.buttonPrevious = null;
    target.buttonNext = null;

    // The anonymous listeners capture the fragment, so removing them keeps the views from holding
    // it.
    view2131297050.setOnClickListener(null);
    view2131297050 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
  }
}
