/*
 * Supplies the form's button rows: it inflates the button layout, lets formlyDelegatesValidator
 * decide which items are buttons, and binds each one. A click publishes the item's model on the
 * shared buttonClicks subject and reports the label to analytics. Binding restyles the button by
 * template type: "flat" gets a borderless look, anything else has the captured defaults restored,
 * and "stadium" then has its background tinted with the theme accent. showLoading and hideLoading
 * swap the button for a progress view.
 */
package co.tallato.formly.adapterdelegates;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.domain.model.authentication.Formly;
import co.tallato.formly.FormlyUtil;
import co.tallato.formly.adapter.viewholder.FormlyViewHolder;
import co.tallato.formly.adapter.viewholder.LoadingViewHolder;
import co.tallato.helpers.ConfHelper;
import co.tallato.widgets.ProgressViewLayout;

import java.util.List;

import javax.inject.Inject;

import rx.subjects.PublishSubject;

public class ButtonAdapterDelegate extends FormlyAdapterDelegate {
  /**
   * Every click on any bound button emits that button's model on this one subject.
   */
  private final PublishSubject<Formly> buttonClicks;
  private final FormlyDelegatesValidator formlyDelegatesValidator;

  public ButtonAdapterDelegate(ConfHelper confHelper,
                               PublishSubject<Formly> buttonClicks, FormlyDelegatesValidator formlyDelegatesValidator) {
    super(confHelper);
    this.buttonClicks = buttonClicks;
    this.formlyDelegatesValidator = formlyDelegatesValidator;
  }

  @Override
  protected FormlyViewHolder onCreateFormlyViewHolder(LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(R.layout.formly_button_item, parent, false);
    return new ButtonViewHolder(view, confHelper);
  }

  @Override
  protected boolean isFormlyForType(Formly item, int position, List<Formly> items) {
    return formlyDelegatesValidator.buttonAdapterDelegate(item);
  }

  /**
   * An inner, non-static class, so click handlers can reach the delegate's buttonClicks subject.
   */
  public class ButtonViewHolder extends LoadingViewHolder {
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.progress_view_layout_loading)
    ProgressViewLayout progressViewLayoutLoading;
    @BindView(R.id.button_root)
    FrameLayout buttonRoot;

    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;
    private final ConfHelper confHelper;
    /**
     * Defaults are read once from the freshly inflated view, so a recycled holder last styled flat
     * can be put back before a non-flat button is bound.
     */
    private final Drawable defaultBackground;
    private final ColorStateList defaultTextColors;
    private final boolean defaultAllCaps;
    private final float defaultTextSize;
    private final Typeface defaultTypeface;

    public ButtonViewHolder(View itemView, ConfHelper confHelper) {
      super(itemView);
      this.confHelper = confHelper;
      // button is already set here because the base constructor binds views first.
      defaultBackground = button.getBackground();
      defaultTextColors = button.getTextColors();
      defaultAllCaps = button.isAllCaps();
      defaultTextSize = button.getTextSize();
      defaultTypeface = button.getTypeface();
      // Fills analyticsPlatformAdapter, which the click listener calls.
      CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public void showLoading() {
      button.setVisibility(View.GONE);
      progressViewLayoutLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
      button.setVisibility(View.VISIBLE);
      progressViewLayoutLoading.setVisibility(View.GONE);
    }

    @Override
    protected void onBind(final Formly model, List<Formly> all) {
      progressViewLayoutLoading.setProgressColor(confHelper.getBackgroundThemeAccentColor(),
          confHelper.getBackgroundThemeBackgroundColor());

      button.setText(model.getTemplateOptions().getLabel());
      button.setTransitionName(model.getKey());
      // The listener captures this bind's model and replaces the previous one, so a recycled
      // holder emits the right item.
      button.setOnClickListener(v -> {
        buttonClicks.onNext(model);
        String label = model.getTemplateOptions().getLabel();
        analyticsPlatformAdapter.authDynamicButtonPressed(label);
      });
      // Matching ignores case, so "FLAT" and "Flat" also take this branch.
      if (getmType(model).equalsIgnoreCase("flat")) {
        // setTextAppearance(int) exists only from API 23; older devices need the Context overload.
        if (Build.VERSION.SDK_INT >=
            Build.VERSION_CODES.M) {
          button.setTextAppearance(R.style.TextAppearance_AppCompat_Widget_Button_Borderless_Colored);
        } else {
          button.setTextAppearance(button.getContext(), R.style.TextAppearance_AppCompat_Widget_Button_Borderless_Colored);
        }
        button.setAllCaps(false);
        ColorStateList colorStateList = ColorStateList
            .valueOf(confHelper.getBackgroundThemePrimaryTextColor());
        button.setTextColor(colorStateList);
        // With no background only the colored text remains, giving the borderless look.
        button.setBackground(null);
      } else {
        button.setBackground(defaultBackground);
        button.setTextColor(defaultTextColors);
        button.setAllCaps(defaultAllCaps);
        // getTextSize returned pixels, so the size is restored in px; passing it as sp would scale
        // it a second time.
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
        button.setTypeface(defaultTypeface);
        // Tints the restored default background with the accent color.
        if (getmType(model).equalsIgnoreCase("stadium")) {
          FormlyUtil
              .themeButtonBackground(button.getBackground(),
                  confHelper.getBackgroundThemeAccentColor());
        }
      }
    }

    private String getmType(@NonNull Formly model) {
      return model.getTemplateOptions().getmType();
    }
  }
}
