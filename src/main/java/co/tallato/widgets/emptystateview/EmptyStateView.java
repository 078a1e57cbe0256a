/*
 * A LinearLayout that wraps exactly one content child and swaps it for an inflated state panel for
 * loading, empty or error states. The panel holds a progress area, an image or a circle-bordered
 * image, a title, a description and a button. Construction injects ConfHelper and reads the
 * required theme attribute. onFinishInflate then captures the child, inflates and binds the panel,
 * and colours it from ConfHelper for that theme. Each show method fills an EmptyStateViewOptions,
 * usually announces the text for accessibility, and passes the options to showEmptyStateView,
 * which hides the child and applies them; showContent swaps back. The view and bound fields are
 * null until onFinishInflate runs outside edit mode, so show methods need it to have run first.
 */
package co.tallato.widgets.emptystateview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.annotation.AnimRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.helpers.ConfHelper;
import co.tallato.widgets.CircleBorderImageView;
import co.tallato.widgets.ProgressViewLayout;

import javax.inject.Inject;

@Deprecated
/**
 * A custom view used to show loading, empty or error states. Use with EmptyStateViewOptions.
 */
public class EmptyStateView extends LinearLayout {

  /**
   * setTheme compares the integer read from the theme attribute against these four values. Any
   * other value matches no case and leaves the panel with its inflated colours.
   */
  private static final int ACCENT_THEME     = 0;
  private static final int BACKGROUND_THEME = 1;
  private static final int COLLECTION_THEME = 2;
  private static final int DATA_THEME       = 3;

  @BindView(R.id.esv_container)
  LinearLayout linearLayout;

  @BindView(R.id.esv_progress)
  ProgressViewLayout progressViewLayout;

  @BindView(R.id.esv_image)
  ImageView imageView;

  @BindView(R.id.esv_circle_border_image)
  CircleBorderImageView circleBorderImageView;

  @BindView(R.id.esv_title)
  TextView textViewTitle;

  @BindView(R.id.esv_description)
  TextView textViewDescription;

  @BindView(R.id.esv_button)
  Button button;

  /**
   * Injected in init, before onFinishInflate, so setTheme can read every colour from it.
   */
  @Inject
  ConfHelper confHelper;

  /**
   * The single content child declared inside this view in XML. It is captured in onFinishInflate
   * and is what showContent and showEmptyStateView swap with the panel.
   */
  private View view;
  /**
   * Set once in init from the theme attribute and read by setTheme.
   */
  private int theme;

  public EmptyStateView(Context context) {
    this(context, null);
  }

  /**
   * Both constructors end here with defStyleAttr 0. init therefore resolves attributes from the
   * XML attribute set and the theme only, with no default style.
   */
  public EmptyStateView(Context context, AttributeSet attr) {
    super(context, attr, 0);
    init(attr, 0);
  }

  private void init(AttributeSet attr, int defStyle) {
    // Injection runs before anything else so that confHelper is non-null by the time
    // onFinishInflate calls setTheme.
    CustomerMobileApp.Companion.getComponent().inject(this);
    final TypedArray a =
        getContext().obtainStyledAttributes(attr, R.styleable.EmptyStateView, defStyle, 0);
    // index 2 of the EmptyStateView styleable holds the theme attribute
    if (!a.hasValue(2)) {
      // A missing theme attribute fails construction, so the ACCENT_THEME fallback in getInt is
      // reached only when the attribute is present.
      throw new IllegalArgumentException("Theme required.");
    } else {
      theme = a.getInt(2, ACCENT_THEME);
    }
    // The TypedArray is recycled once its single value has been copied into theme.
    a.recycle();
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    // The one-child limit is checked before the edit-mode return, so a layout with two or more
    // children also fails in the layout preview.
    if (getChildCount() > 1) {
      throw new IllegalStateException("EmptyStateView can have only one child.");
    }

    // In the layout editor the panel is not inflated, bound or themed, so only the XML child is
    // shown.
    if (isInEditMode()) {
      return;
    }

    setOrientation(LinearLayout.VERTICAL);

    // The child is captured before inflating. Inflating with attachToRoot set to true appends the
    // panel's views as further children, and index 0 still refers to the content child afterwards.
    view = getChildAt(0);

    LayoutInflater inflater = LayoutInflater.from(getContext());
    inflater.inflate(R.layout.empty_state_view, this, true);

    // Binding fills the @BindView fields from the panel that was just inflated. It has to come
    // after inflate and before setTheme, which uses those fields.
    ButterKnife.bind(this);

    setTheme();
  }

  /**
   * Each branch applies one theme's colours in the same way. The background colour goes to the
   * panel and to the progress backdrop. The accent colour tints both images, the progress
   * indicator and the button background. The primary text colour goes to the title and
   * description, and the secondary text colour to the button label.
   */
  private void setTheme() {
    switch (theme) {
      case ACCENT_THEME:
        linearLayout.setBackgroundColor(confHelper.getAccentThemeBacgroundColor());
        progressViewLayout.setProgressColor(confHelper.getAccentThemeAccentColor(),
            confHelper.getAccentThemeBacgroundColor());
        imageView.setImageTintList(ColorStateList.valueOf(confHelper.getAccentThemeAccentColor()));
        circleBorderImageView
            .setImageTintList(ColorStateList.valueOf(confHelper.getAccentThemeAccentColor()));
        textViewTitle.setTextColor(confHelper.getAccentThemePrimaryTextColor());
        textViewDescription.setTextColor(confHelper.getAccentThemePrimaryTextColor());
        button.setTextColor(confHelper.getAccentThemeSecondaryTextColor());
        button.setBackgroundTintList(ColorStateList.valueOf(confHelper.getAccentThemeAccentColor()));
        break;
      case BACKGROUND_THEME:
        linearLayout.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor());
        progressViewLayout.setProgressColor(confHelper.getBackgroundThemeAccentColor(),
            confHelper.getBackgroundThemeBackgroundColor());
        imageView
            .setImageTintList(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
        circleBorderImageView
            .setImageTintList(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
        textViewTitle.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
        textViewDescription.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
        button.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor());
        button.setBackgroundTintList(
            ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
        break;
      case COLLECTION_THEME:
        linearLayout.setBackgroundColor(confHelper.getCollectionThemeBackgroundColor());
        progressViewLayout.setProgressColor(confHelper.getCollectionThemeAccentColor(),
            confHelper.getCollectionThemeBackgroundColor());
        imageView
            .setImageTintList(ColorStateList.valueOf(confHelper.getCollectionThemeAccentColor()));
        circleBorderImageView
            .setImageTintList(ColorStateList.valueOf(confHelper.getCollectionThemeAccentColor()));
        textViewTitle.setTextColor(confHelper.getCollectionThemePrimaryTextColor());
        textViewDescription.setTextColor(confHelper.getCollectionThemePrimaryTextColor());
        button.setTextColor(confHelper.getCollectionThemeSecondaryTextColor());
        button.setBackgroundTintList(
            ColorStateList.valueOf(confHelper.getCollectionThemeAccentColor()));
        break;
      case DATA_THEME:
        linearLayout.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
        progressViewLayout.setProgressColor(confHelper.getDataThemeAccentColor(),
            confHelper.getDataThemeBackgroundColor());
        imageView.setImageTintList(ColorStateList.valueOf(confHelper.getDataThemeAccentColor()));
        circleBorderImageView
            .setImageTintList(ColorStateList.valueOf(confHelper.getDataThemeAccentColor()));
        textViewTitle.setTextColor(confHelper.getDataThemePrimaryTextColor());
        textViewDescription.setTextColor(confHelper.getDataThemePrimaryTextColor());
        button.setTextColor(confHelper.getDataThemeSecondaryTextColor());
        button.setBackgroundTintList(
            ColorStateList.valueOf(confHelper.getDataThemeAccentColor()));
        break;
    }
  }

  /**
   * Pending animations on both views are cleared first. The swap happens only while the panel is
   * visible; if it is already gone, the call changes nothing.
   */
  public void showContent() {
    linearLayout.clearAnimation();
    view.clearAnimation();
    if (linearLayout.getVisibility() == View.VISIBLE) {
      linearLayout.setVisibility(View.GONE);
      view.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The content child is hidden and the panel shown only when the panel is currently gone. In both
   * cases the options are applied again, so a second show call while the panel is visible updates
   * it in place.
   */
  private void showEmptyStateView(EmptyStateViewOptions options) {
    linearLayout.clearAnimation();
    view.clearAnimation();
    if (linearLayout.getVisibility() == View.GONE) {
      view.setVisibility(View.GONE);
      linearLayout.setVisibility(View.VISIBLE);
      setVisibility(options);
    } else {
      setVisibility(options);
    }
  }

  /**
   * An image id of 0 means "no image". For example, showLoading sets only imageRes, giving a
   * visible progress area and image and a hidden circle image. showEmpty sets only circleImageRes,
   * so imageRes stays 0: the progress area and plain image are hidden and the circle image is
   * shown. The circle block runs second, so when both ids are non-zero the circle image is shown
   * and the progress area hidden while the plain image stays visible.
   */
  private void setVisibility(EmptyStateViewOptions options) {
    if (options.getImageRes() != 0) {
      progressViewLayout.setVisibility(View.VISIBLE);
      circleBorderImageView.setVisibility(View.GONE);
      imageView.setVisibility(View.VISIBLE);
      imageView.setImageResource(options.getImageRes());
    } else {
      progressViewLayout.setVisibility(View.GONE);
      imageView.setVisibility(View.GONE);
    }

    if (options.getCircleImageRes() != 0) {
      circleBorderImageView.setVisibility(View.VISIBLE);
      circleBorderImageView.setImageResource(options.getCircleImageRes());
      progressViewLayout.setVisibility(View.GONE);
    } else {
      circleBorderImageView.setVisibility(View.GONE);
    }

    // TextUtils.isEmpty is true for both null and "". A title that was never set is therefore
    // removed from the layout with GONE.
    if (!TextUtils.isEmpty(options.getTitle())) {
      textViewTitle.setVisibility(View.VISIBLE);
      textViewTitle.setText(options.getTitle());
    } else {
      textViewTitle.setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(options.getDescription())) {
      textViewDescription.setVisibility(View.VISIBLE);
      textViewDescription.setText(options.getDescription());
    } else {
      // An absent description uses INVISIBLE rather than GONE, so its space stays in the layout.
      textViewDescription.setVisibility(View.INVISIBLE);
    }

    // The button is shown only when it has both non-empty text and a listener. Overloads that set
    // neither leave it INVISIBLE, which still reserves its space.
    if (!TextUtils.isEmpty(options.getButtonText())
        && options.getButtonOnClickListener() != null) {
      button.setVisibility(View.VISIBLE);
      button.setText(options.getButtonText());
      button.setOnClickListener(options.getButtonOnClickListener());
    } else {
      button.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Loading uses imageRes rather than circleImageRes, which is what makes setVisibility show the
   * progress area. The title and description are announced joined by a single space.
   */
  public void showLoading(@DrawableRes int imageRes, @StringRes int titleRes,
      @StringRes int descriptionRes) {
    announceForAccessibility(getString(titleRes) + " " + getString(descriptionRes));
    showEmptyStateView(new EmptyStateViewOptions()
        .imageRes(imageRes)
        .title(getString(titleRes))
        .description(getString(descriptionRes)));
  }

  /**
   * With no description, setVisibility leaves the description view INVISIBLE and only the title is
   * announced.
   */
  public void showLoading(@DrawableRes int imageRes, @StringRes int titleRes) {
    announceForAccessibility(getString(titleRes));

    showEmptyStateView(new EmptyStateViewOptions()
        .imageRes(imageRes)
        .title(getString(titleRes)));
  }

  /**
   * The only empty-state overload that shows the button. The button appears only if
   * onClickListener is non-null and the button text resolves to a non-empty string.
   */
  public void showEmpty(@DrawableRes int circleImageRes, @StringRes int titleRes,
      @StringRes int descriptionRes, @StringRes int buttonTextRes,
      OnClickListener onClickListener) {
    announceForAccessibility(getString(titleRes) + " " + getString(descriptionRes));

    showEmptyStateView(new EmptyStateViewOptions()
        .circleImageRes(circleImageRes)
        .title(getString(titleRes))
        .description(getString(descriptionRes))
        .buttonText(getString(buttonTextRes))
        .buttonOnClickListener(onClickListener));
  }

  /**
   * Same as the five-argument overload without a button, so the button is left INVISIBLE.
   */
  public void showEmpty(@DrawableRes int circleImageRes, @StringRes int titleRes,
      @StringRes int descriptionRes) {
    announceForAccessibility(
        getString(titleRes) + " " + getString(descriptionRes));

    showEmptyStateView(new EmptyStateViewOptions()
        .circleImageRes(circleImageRes)
        .title(getString(titleRes))
        .description(getString(descriptionRes)));
  }

  /**
   * Only the title is announced and shown; the description and button stay INVISIBLE.
   */
  public void showEmpty(@DrawableRes int circleImageRes, @StringRes int titleRes) {
    announceForAccessibility(getString(titleRes));

    showEmptyStateView(new EmptyStateViewOptions()
        .circleImageRes(circleImageRes)
        .title(getString(titleRes)));
  }

  /**
   * Builds the same options as the three-argument showEmpty. The two differ only in the strings
   * and image the caller passes.
   */
  public void showError(@DrawableRes int circleImageRes, @StringRes int titleRes,
      @StringRes int descriptionRes) {
    announceForAccessibility(getString(titleRes) + " " + getString(descriptionRes));

    showEmptyStateView(new EmptyStateViewOptions()
        .circleImageRes(circleImageRes)
        .title(getString(titleRes))
        .description(getString(descriptionRes)));
  }

  /**
   * The description is passed through as is rather than looked up. An empty description is hidden
   * by setVisibility.
   */
  public void showError(@DrawableRes int circleImageRes, @StringRes int titleRes,
      String description) {
    announceForAccessibility(getString(titleRes) + " " + description);

    showEmptyStateView(new EmptyStateViewOptions()
        .circleImageRes(circleImageRes)
        .title(getString(titleRes))
        .description(description));
  }

  /**
   * The error variant with an action button. As with showEmpty, the button appears only with a
   * non-null listener and non-empty text.
   */
  public void showError(@DrawableRes int circleImageRes, @StringRes int titleRes,
      @StringRes int descriptionRes, @StringRes int buttonTextRes,
      OnClickListener onClickListener) {
    announceForAccessibility(getString(titleRes) + " " + getString(descriptionRes));

    showEmptyStateView(new EmptyStateViewOptions()
        .circleImageRes(circleImageRes)
        .title(getString(titleRes))
        .description(getString(descriptionRes))
        .buttonText(getString(buttonTextRes))
        .buttonOnClickListener(onClickListener));
  }

  /**
   * Resolves the text from this view's context. An id that does not exist makes getString throw
   * Resources.NotFoundException.
   */
  private String getString(@StringRes int stringRes) {
    return getContext().getString(stringRes);
  }

  /**
   * Loads an animation resource using this view's context.
   */
  private Animation anim(@AnimRes int animRes) {
    return AnimationUtils.loadAnimation(getContext(), animRes);
  }

  /**
   * Unlike the other show methods, this takes its strings directly and makes no accessibility
   * announcement.
   */
  public void showErrorState(@DrawableRes int circleImageRes, String title, String description) {
    showEmptyStateView(new EmptyStateViewOptions()
        .circleImageRes(circleImageRes)
        .title(title)
        .description(description));
  }
}
