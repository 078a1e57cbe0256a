/*
 * A chainable holder for what the state panel shows. Each setter stores one value and returns
 * this, so calls can be chained, and each getter returns the stored value. Int fields that are
 * never set stay 0, which EmptyStateView treats as "no image". Strings and the listener that are
 * never set stay null, which EmptyStateView treats as "hide".
 */
package co.tallato.widgets.emptystateview;

import android.support.annotation.DrawableRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * A helper class used to specify the properties of the view used to show the current state.
 */
public class EmptyStateViewOptions {

  @LayoutRes
  private int containerRes;
  @IntegerRes
  private int progressRes;
  @DrawableRes
  private int imageRes;
  @DrawableRes
  private int circleImageRes;
  private String title;
  private String description;
  private String buttonText;
  private View.OnClickListener buttonOnClickListener;


  public EmptyStateViewOptions containerRes(@LayoutRes int containerRes) {
    this.containerRes = containerRes;
    return this;
  }

  public EmptyStateViewOptions progressRes(@IntegerRes int progressRes) {
    this.progressRes = progressRes;
    return this;
  }

  /**
   * A non-zero value here makes EmptyStateView show the progress area together with the plain
   * image.
   */
  public EmptyStateViewOptions imageRes(@DrawableRes int imageRes) {
    this.imageRes = imageRes;
    return this;
  }

  /**
   * A non-zero value here makes EmptyStateView show the circle-bordered image and hide the
   * progress area, even when imageRes is also set.
   */
  public EmptyStateViewOptions circleImageRes(@DrawableRes int circleImageRes) {
    this.circleImageRes = circleImageRes;
    return this;
  }

  public EmptyStateViewOptions title(String title) {
    this.title = title;
    return this;
  }

  public EmptyStateViewOptions description(String description) {
    this.description = description;
    return this;
  }

  public EmptyStateViewOptions buttonText(String buttonText) {
    this.buttonText = buttonText;
    return this;
  }

  /**
   * EmptyStateView shows the button only when this listener is non-null and buttonText is
   * non-empty.
   */
  public EmptyStateViewOptions buttonOnClickListener(View.OnClickListener buttonOnClickListener) {
    this.buttonOnClickListener = buttonOnClickListener;
    return this;
  }

  public int getContainerRes() {
    return containerRes;
  }

  public int getProgressRes() {
    return progressRes;
  }

  public int getImageRes() {
    return imageRes;
  }

  public int getCircleImageRes() {
    return circleImageRes;
  }

  /**
   * These getters return null for any value that was never set. EmptyStateView checks the strings
   * with TextUtils.isEmpty, which treats null as empty.
   */
  @Nullable
  public String getTitle() {
    return title;
  }

  @Nullable
  public String getDescription() {
    return description;
  }

  @Nullable
  public String getButtonText() {
    return buttonText;
  }

  @Nullable
  public View.OnClickListener getButtonOnClickListener() {
    return buttonOnClickListener;
  }
}
