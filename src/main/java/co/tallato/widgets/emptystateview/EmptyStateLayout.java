/*
 * A FrameLayout that switches its own children among four states: content, loading, empty and
 * error. Every child that reaches addView without one of the three overlay tags is recorded as a
 * content view. The loading, empty and error overlays are inflated from layouts only the first
 * time they are shown, tagged so they are not counted as content, and afterwards only toggled
 * between VISIBLE and GONE. Each public show method passes into one of two switchState overloads,
 * which record the state string, show one overlay while hiding the others and the content views,
 * fill that overlay's image, title, content text and button, and then recolour every inflated
 * overlay from the theme attribute. Colours come from the injected confHelper, so injection in the
 * constructor has to happen before the first state switch.
 */
package co.tallato.widgets.emptystateview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.helpers.ConfHelper;
import co.tallato.widgets.CircleBorderImageView;
import co.tallato.widgets.ProgressViewLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class EmptyStateLayout extends FrameLayout {

    /**
     * The four state strings are final instance fields with constant initializers, so Java treats
     * them as constant variables and they can serve as case labels in both switchState overloads;
     * getState returns one of them.
     */
    final String CONTENT = "type_content";
    final String LOADING = "type_loading";
    final String EMPTY = "type_empty";
    final String ERROR = "type_error";
    /**
     * Each overlay root gets one of these tags before it is added as a child, and addView compares
     * a child's tag against all three with equals to keep overlays out of contentViews.
     */
    private static final String TAG_LOADING = "EmptyStateActivity.TAG_LOADING";
    private static final String TAG_EMPTY = "EmptyStateActivity.TAG_EMPTY";
    private static final String TAG_ERROR = "EmptyStateActivity.TAG_ERROR";

    /**
     * Values the theme attribute can carry as read by init; setTheme maps each to one family of
     * confHelper colour getters, and a value outside 0 to 3 matches no case, so no colours are
     * set.
     */
    private static final int ACCENT_THEME = 0;
    private static final int BACKGROUND_THEME = 1;
    private static final int COLLECTION_THEME = 2;
    private static final int DATA_THEME = 3;

    /**
     * Filled by the application component's inject call in each constructor; every colour applied
     * by setTheme is read from it.
     */
    @Inject
    ConfHelper confHelper;

    /**
     * Obtained from the context in each constructor; the three set*View methods use it to inflate
     * their overlays.
     */
    LayoutInflater inflater;
    /**
     * Scratch fields shared by setLoadingView, setEmptyView and setErrorView: each first inflation
     * overwrites them, so they hold only the values from the most recent inflation.
     */
    View view;

    FrameLayout.LayoutParams layoutParams;

    /**
     * Loading overlay widgets, all null until setLoadingView first inflates them, which is why
     * setTheme and hideLoadingView test for null before touching them.
     */
    FrameLayout loadingStateFrameLayout;
    ProgressViewLayout loadingStateProgressLayout;
    ImageView loadingStateImageView;
    TextView loadingStateTitleTextView;
    TextView loadingStateContentTextView;
    Button loadingStateButton;

    /**
     * Empty overlay widgets, null until setEmptyView first runs; setTheme and hideEmptyView check
     * for null because of that.
     */
    FrameLayout emptyStateFrameLayout;
    CircleBorderImageView emptyStateCircleBorderImageView;
    TextView emptyStateTitleTextView;
    TextView emptyStateContentTextView;
    Button emptyStateButton;

    /**
     * Error overlay widgets, null until setErrorView first runs; setTheme and hideErrorView check
     * for null because of that.
     */
    FrameLayout errorStateFrameLayout;
    CircleBorderImageView errorStateCircleBorderImageView;
    TextView errorStateTitleTextView;
    TextView errorStateContentTextView;
    Button errorStateButton;

    /**
     * Every non-overlay child in the order addView received it, including children inflated from
     * XML; setContentVisibility walks this list, and this class only ever appends to it.
     */
    List<View> contentViews = new ArrayList<>();

    /**
     * Selects the branch taken in setTheme; init is the only place that assigns it.
     */
    private int theme;

    /**
     * Starts as CONTENT, so isContent is true before any show call, even though no overlay exists
     * and the content views have not been touched.
     */
    private String state = CONTENT;

    /**
     * Only the two attribute constructors run init. With this one theme stays 0.
     */
    public EmptyStateLayout(Context context) {
        super(context);
        // Injection must come before any show call, because switchState always ends in setTheme,
        // which calls confHelper.
        CustomerMobileApp.Companion.getComponent().inject(this);
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Used when the layout is inflated from XML; init reads the theme attribute and throws if the
     * declaration omits it.
     */
    public EmptyStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public EmptyStateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Resolves a colour resource, using the two-argument getColor with a null theme when the SDK
     * level is above 23 and the one-argument form otherwise.
     */
    private int getColor(@ColorRes int id) {
        if (Build.VERSION.SDK_INT > 23) {
            return getContext().getResources().getColor(id, null);
        } else {
            return getContext().getResources().getColor(id);
        }
    }

    /**
     * Recolours every overlay widget inflated so far. Both switchState overloads call it last, so
     * an overlay inflated during that call is coloured in the same pass and overlays inflated
     * earlier are repainted each time. Every branch follows one mapping: the theme background
     * colour on the three overlay roots, the accent colour on the progress view, image tints and
     * button background tints, the primary text colour on titles and content text, and the
     * secondary text colour on button labels.
     */
    private void setTheme() {
        // Example: theme 2 takes the COLLECTION_THEME branch, so an inflated empty overlay gets
        // getCollectionThemeBackgroundColor as its background and getCollectionThemeAccentColor as
        // its image tint; a theme of 5 matches no case and nothing changes.
        switch (theme) {
            case BACKGROUND_THEME:
                // On the first switch to LOADING only the loading widgets exist, so without these
                // null checks the empty and error lines would throw NullPointerException.
                if (loadingStateFrameLayout != null) {
                    loadingStateFrameLayout.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor());
                }
                if (emptyStateFrameLayout != null) {
                    emptyStateFrameLayout.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor());
                }
                if (errorStateFrameLayout != null) {
                    errorStateFrameLayout.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor());
                }
                if (loadingStateProgressLayout != null) {
                    // The progress view receives two colours, the accent first and the background
                    // second, in every branch.
                    loadingStateProgressLayout.setProgressColor(confHelper.getBackgroundThemeAccentColor(), confHelper.getBackgroundThemeBackgroundColor());
                }
                if (loadingStateImageView != null) {
                    loadingStateImageView.setImageTintList(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
                }
                if (emptyStateCircleBorderImageView != null) {
                    emptyStateCircleBorderImageView.setImageTintList(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
                }
                if (errorStateCircleBorderImageView != null) {
                    errorStateCircleBorderImageView.setImageTintList(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
                }
                if (loadingStateTitleTextView != null) {
                    loadingStateTitleTextView.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
                }
                if (emptyStateTitleTextView != null) {
                    emptyStateTitleTextView.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
                }
                if (errorStateTitleTextView != null) {
                    errorStateTitleTextView.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
                }
                if (loadingStateContentTextView != null) {
                    loadingStateContentTextView.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
                }
                if (emptyStateContentTextView != null) {
                    emptyStateContentTextView.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
                }
                if (errorStateContentTextView != null) {
                    errorStateContentTextView.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
                }
                // Buttons get two colours: the secondary text colour for the label and the accent
                // as background tint, matching the image tints above.
                if (loadingStateButton != null) {
                    loadingStateButton.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor());
                    loadingStateButton.setBackgroundTintList(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
                }
                if (emptyStateButton != null) {
                    emptyStateButton.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor());
                    emptyStateButton.setBackgroundTintList(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
                }
                if (errorStateButton != null) {
                    errorStateButton.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor());
                    errorStateButton.setBackgroundTintList(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
                }
                break;
            // Same mapping as BACKGROUND_THEME, with every colour taken from the collection
            // getters.
            case COLLECTION_THEME:
                if (loadingStateFrameLayout != null) {
                    loadingStateFrameLayout.setBackgroundColor(confHelper.getCollectionThemeBackgroundColor());
                }
                if (emptyStateFrameLayout != null) {
                    emptyStateFrameLayout.setBackgroundColor(confHelper.getCollectionThemeBackgroundColor());
                }
                if (errorStateFrameLayout != null) {
                    errorStateFrameLayout.setBackgroundColor(confHelper.getCollectionThemeBackgroundColor());
                }
                if (loadingStateProgressLayout != null) {
                    loadingStateProgressLayout.setProgressColor(confHelper.getCollectionThemeAccentColor(), confHelper.getCollectionThemeBackgroundColor());
                }
                if (loadingStateImageView != null) {
                    loadingStateImageView.setImageTintList(ColorStateList.valueOf(confHelper.getCollectionThemeAccentColor()));
                }
                if (emptyStateCircleBorderImageView != null) {
                    emptyStateCircleBorderImageView.setImageTintList(ColorStateList.valueOf(confHelper.getCollectionThemeAccentColor()));
                }
                if (errorStateCircleBorderImageView != null) {
                    errorStateCircleBorderImageView.setImageTintList(ColorStateList.valueOf(confHelper.getCollectionThemeAccentColor()));
                }
                if (loadingStateTitleTextView != null) {
                    loadingStateTitleTextView.setTextColor(confHelper.getCollectionThemePrimaryTextColor());
                }
                if (emptyStateTitleTextView != null) {
                    emptyStateTitleTextView.setTextColor(confHelper.getCollectionThemePrimaryTextColor());
                }
                if (errorStateTitleTextView != null) {
                    errorStateTitleTextView.setTextColor(confHelper.getCollectionThemePrimaryTextColor());
                }
                if (loadingStateContentTextView != null) {
                    loadingStateContentTextView.setTextColor(confHelper.getCollectionThemePrimaryTextColor());
                }
                if (emptyStateContentTextView != null) {
                    emptyStateContentTextView.setTextColor(confHelper.getCollectionThemePrimaryTextColor());
                }
                if (errorStateContentTextView != null) {
                    errorStateContentTextView.setTextColor(confHelper.getCollectionThemePrimaryTextColor());
                }
                if (loadingStateButton != null) {
                    loadingStateButton.setTextColor(confHelper.getCollectionThemeSecondaryTextColor());
                    loadingStateButton.setBackgroundTintList(ColorStateList.valueOf(confHelper.getCollectionThemeAccentColor()));
                }
                if (emptyStateButton != null) {
                    emptyStateButton.setTextColor(confHelper.getCollectionThemeSecondaryTextColor());
                    emptyStateButton.setBackgroundTintList(ColorStateList.valueOf(confHelper.getCollectionThemeAccentColor()));
                }
                if (errorStateButton != null) {
                    errorStateButton.setTextColor(confHelper.getCollectionThemeSecondaryTextColor());
                    errorStateButton.setBackgroundTintList(ColorStateList.valueOf(confHelper.getCollectionThemeAccentColor()));
                }
                break;
            // Same mapping again, with every colour taken from the data getters.
            case DATA_THEME:
                if (loadingStateFrameLayout != null) {
                    loadingStateFrameLayout.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
                }
                if (emptyStateFrameLayout != null) {
                    emptyStateFrameLayout.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
                }
                if (errorStateFrameLayout != null) {
                    errorStateFrameLayout.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
                }
                if (loadingStateProgressLayout != null) {
                    loadingStateProgressLayout.setProgressColor(confHelper.getDataThemeAccentColor(), confHelper.getDataThemeBackgroundColor());
                }
                if (loadingStateImageView != null) {
                    loadingStateImageView.setImageTintList(ColorStateList.valueOf(confHelper.getDataThemeAccentColor()));
                }
                if (emptyStateCircleBorderImageView != null) {
                    emptyStateCircleBorderImageView.setImageTintList(ColorStateList.valueOf(confHelper.getDataThemeAccentColor()));
                }
                if (errorStateCircleBorderImageView != null) {
                    errorStateCircleBorderImageView.setImageTintList(ColorStateList.valueOf(confHelper.getDataThemeAccentColor()));
                }
                if (loadingStateTitleTextView != null) {
                    loadingStateTitleTextView.setTextColor(confHelper.getDataThemePrimaryTextColor());
                }
                if (emptyStateTitleTextView != null) {
                    emptyStateTitleTextView.setTextColor(confHelper.getDataThemePrimaryTextColor());
                }
                if (errorStateTitleTextView != null) {
                    errorStateTitleTextView.setTextColor(confHelper.getDataThemePrimaryTextColor());
                }
                if (loadingStateContentTextView != null) {
                    loadingStateContentTextView.setTextColor(confHelper.getDataThemePrimaryTextColor());
                }
                if (emptyStateContentTextView != null) {
                    emptyStateContentTextView.setTextColor(confHelper.getDataThemePrimaryTextColor());
                }
                if (errorStateContentTextView != null) {
                    errorStateContentTextView.setTextColor(confHelper.getDataThemePrimaryTextColor());
                }
                if (loadingStateButton != null) {
                    loadingStateButton.setTextColor(confHelper.getDataThemeSecondaryTextColor());
                    loadingStateButton.setBackgroundTintList(ColorStateList.valueOf(confHelper.getDataThemeAccentColor()));
                }
                if (emptyStateButton != null) {
                    emptyStateButton.setTextColor(confHelper.getDataThemeSecondaryTextColor());
                    emptyStateButton.setBackgroundTintList(ColorStateList.valueOf(confHelper.getDataThemeAccentColor()));
                }
                if (errorStateButton != null) {
                    errorStateButton.setTextColor(confHelper.getDataThemeSecondaryTextColor());
                    errorStateButton.setBackgroundTintList(ColorStateList.valueOf(confHelper.getDataThemeAccentColor()));
                }
                break;
            // Same mapping, with every colour taken from the accent getters; the background getter
            // is called under its own spelling.
            case ACCENT_THEME:
                if (loadingStateFrameLayout != null) {
                    loadingStateFrameLayout.setBackgroundColor(confHelper.getAccentThemeBacgroundColor());
                }
                if (emptyStateFrameLayout != null) {
                    emptyStateFrameLayout.setBackgroundColor(confHelper.getAccentThemeBacgroundColor());
                }
                if (errorStateFrameLayout != null) {
                    errorStateFrameLayout.setBackgroundColor(confHelper.getAccentThemeBacgroundColor());
                }
                if (loadingStateProgressLayout != null) {
                    loadingStateProgressLayout.setProgressColor(confHelper.getAccentThemeAccentColor(), confHelper.getAccentThemeBacgroundColor());
                }
                if (loadingStateImageView != null) {
                    loadingStateImageView.setImageTintList(ColorStateList.valueOf(confHelper.getAccentThemeAccentColor()));
                }
                if (emptyStateCircleBorderImageView != null) {
                    emptyStateCircleBorderImageView.setImageTintList(ColorStateList.valueOf(confHelper.getAccentThemeAccentColor()));
                }
                if (errorStateCircleBorderImageView != null) {
                    errorStateCircleBorderImageView.setImageTintList(ColorStateList.valueOf(confHelper.getAccentThemeAccentColor()));
                }
                if (loadingStateTitleTextView != null) {
                    loadingStateTitleTextView.setTextColor(confHelper.getAccentThemePrimaryTextColor());
                }
                if (emptyStateTitleTextView != null) {
                    emptyStateTitleTextView.setTextColor(confHelper.getAccentThemePrimaryTextColor());
                }
                if (errorStateTitleTextView != null) {
                    errorStateTitleTextView.setTextColor(confHelper.getAccentThemePrimaryTextColor());
                }
                if (loadingStateContentTextView != null) {
                    loadingStateContentTextView.setTextColor(confHelper.getAccentThemePrimaryTextColor());
                }
                if (emptyStateContentTextView != null) {
                    emptyStateContentTextView.setTextColor(confHelper.getAccentThemePrimaryTextColor());
                }
                if (errorStateContentTextView != null) {
                    errorStateContentTextView.setTextColor(confHelper.getAccentThemePrimaryTextColor());
                }
                if (loadingStateButton != null) {
                    loadingStateButton.setTextColor(confHelper.getAccentThemeSecondaryTextColor());
                    loadingStateButton.setBackgroundTintList(ColorStateList.valueOf(confHelper.getAccentThemeAccentColor()));
                }
                if (emptyStateButton != null) {
                    emptyStateButton.setTextColor(confHelper.getAccentThemeSecondaryTextColor());
                    emptyStateButton.setBackgroundTintList(ColorStateList.valueOf(confHelper.getAccentThemeAccentColor()));
                }
                if (errorStateButton != null) {
                    errorStateButton.setTextColor(confHelper.getAccentThemeSecondaryTextColor());
                    errorStateButton.setBackgroundTintList(ColorStateList.valueOf(confHelper.getAccentThemeAccentColor()));
                }
                break;
        }
    }

    /**
     * Shared by the two attribute constructors: injects dependencies, gets the inflater, then
     * reads the theme from the EmptyStateLayout styleable array.
     */
    private void init(AttributeSet attrs) {
        CustomerMobileApp.Companion.getComponent().inject(this);
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.EmptyStateLayout);
        // index of the theme attribute within R.styleable.EmptyStateLayout
        if (!a.hasValue(16)) {
            // A layout declaration without the theme attribute fails at inflation with this
            // exception instead of falling back to a default theme.
            throw new IllegalArgumentException("Theme required.");

        }
        // The default 0 is never returned here, since the check above has already proved the
        // attribute has a value.
        theme = a.getInt(16, 0);
        // Recycling hands the TypedArray back after its only read, so a must not be used past this
        // line.
        a.recycle();
    }

    /**
     * ViewGroup routes its other addView overloads to this three-argument form, so both XML
     * children and the overlays pass through here. super adds the child first, then it is
     * classified: no tag, or a tag equal to none of the three overlay tags, makes it content.
     * Example: a list view declared in XML with no tag is recorded; the loading overlay, tagged
     * TAG_LOADING in setLoadingView before its addView call, is not.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // The null test runs first so equals is never called on a null tag; a child carrying any
        // other tag, string or not, still counts as content.
        if (child.getTag() == null || (!child.getTag().equals(TAG_LOADING) && !child.getTag().equals(TAG_EMPTY) && !child.getTag().equals(TAG_ERROR))) {
            contentViews.add(child);
        }
    }

    /**
     * Hides every inflated overlay and sets every content view VISIBLE.
     */
    public void showContent() {
        switchState(CONTENT, 0, null, null, null, null, Collections.emptyList());
    }

    /**
     * Content views whose ids are in exceptionIds keep their current visibility instead of being
     * set VISIBLE.
     */
    public void showContent(List<Integer> exceptionIds) {
        switchState(CONTENT, 0, null, null, null, null, exceptionIds);
    }

    /**
     * Shows the loading overlay with drawable resource 0 and a null title, content and button
     * text, so the content text and button end INVISIBLE.
     */
    public void showLoading() {
        switchState(LOADING, 0, null, null, null, null, Collections.emptyList());
    }

    /**
     * Ids in exceptionIds stay as they are while the other content views become GONE; the list
     * must not be null, since setContentVisibility calls contains on it.
     */
    public void showLoading(List<Integer> exceptionIds) {
        switchState(LOADING, 0, null, null, null, null, exceptionIds);
    }

    /**
     * The title resource is resolved to a String by getString before switchState runs.
     */
    public void showLoading(@DrawableRes int drawableResId, @StringRes int titleStringResId) {
        switchState(LOADING, drawableResId, getString(titleStringResId), null, null, null, Collections.emptyList());
    }

    public void showLoading(@DrawableRes int drawableResId, String title) {
        switchState(LOADING, drawableResId, title, null, null, null, Collections.emptyList());
    }

    /**
     * Only this loading overload supplies content text; no loading overload passes button text, so
     * after any public loading call the loading button is INVISIBLE.
     */
    public void showLoading(@DrawableRes int drawableResId, String title, String content) {
        switchState(LOADING, drawableResId, title, content, null, null, Collections.emptyList());
    }

    /**
     * No empty-state overload passes button text, so after any of them the empty overlay's button
     * ends INVISIBLE.
     */
    public void showEmpty(@DrawableRes int drawableResId, @StringRes int titleStringResId) {
        switchState(EMPTY, drawableResId, getString(titleStringResId), null, null, null, Collections.emptyList());
    }

    public void showEmpty(@DrawableRes int drawableResId, String title) {
        switchState(EMPTY, drawableResId, title, null, null, null, Collections.emptyList());
    }

    /**
     * Both string resources are resolved before switchState, so content shows whenever the
     * resolved text is non-empty.
     */
    public void showEmpty(@DrawableRes int drawableResId, @StringRes int titleStringResId, @StringRes int contentStringResId) {
        switchState(EMPTY, drawableResId, getString(titleStringResId), getString(contentStringResId), null, null, Collections.emptyList());
    }

    /**
     * Drawable variants reach the switchState overload that calls setImageDrawable instead of
     * setImageResource.
     */
    public void showEmpty(Drawable drawable, String title, String content) {
        switchState(EMPTY, drawable, title, content, null, null, Collections.emptyList());
    }

    public void showEmpty(@DrawableRes int drawableResId, String title, String content, List<Integer> exceptionIds) {
        switchState(EMPTY, drawableResId, title, content, null, null, exceptionIds);
    }

    public void showEmpty(Drawable drawable, String title, String content, List<Integer> exceptionIds) {
        switchState(EMPTY, drawable, title, content, null, null, exceptionIds);
    }

    /**
     * Error overloads without a button pass null button text, leaving the error button INVISIBLE.
     */
    public void showError(@DrawableRes int drawableResId, @StringRes int titleStringResId, @StringRes int contentStringResId) {
        switchState(ERROR, drawableResId, getString(titleStringResId), getString(contentStringResId), null, null, Collections.emptyList());
    }

    public void showError(@DrawableRes int drawableResId, @StringRes int titleStringResId, String content) {
        switchState(ERROR, drawableResId, getString(titleStringResId), content, null, null, Collections.emptyList());
    }

    /**
     * The button appears only when buttonText is non-empty; onClickListener is then attached as
     * given, even when it is null.
     */
    public void showError(@DrawableRes int drawableResId, String title, String content, String buttonText, View.OnClickListener onClickListener) {
        switchState(ERROR, drawableResId, title, content, buttonText, onClickListener, Collections.emptyList());
    }

    public void showError(Drawable drawable, String title, String content, String buttonText, View.OnClickListener onClickListener) {
        switchState(ERROR, drawable, title, content, buttonText, onClickListener, Collections.emptyList());

    }

    /**
     * Each Integer is unboxed for getString(int), so all three ids must be non-null or unboxing
     * throws NullPointerException before switchState runs.
     */
    public void showError(@DrawableRes int drawableResId, Integer titleResId, Integer descriptionResId, Integer buttonTextResId, View.OnClickListener onClickListener) {
        switchState(ERROR, drawableResId, getString(titleResId), getString(descriptionResId), getString(buttonTextResId), onClickListener, Collections.emptyList());
    }

    /**
     * Combines a button with exceptionIds; views listed there keep their visibility while the
     * others become GONE.
     */
    public void showError(@DrawableRes int drawableResId, String title, String content, String buttonText, View.OnClickListener onClickListener, List<Integer> exceptionIds) {
        switchState(ERROR, drawableResId, title, content, buttonText, onClickListener, exceptionIds);
    }

    public void showError(Drawable drawable, String title, String content, String buttonText, View.OnClickListener onClickListener, List<Integer> exceptionIds) {
        switchState(ERROR, drawable, title, content, buttonText, onClickListener, exceptionIds);
    }

    /**
     * Returns one of the four state strings; only switchState changes it.
     */
    public String getState() {
        return state;
    }

    /**
     * Compared with equals; every public path sets state to one of the four constants, so exactly
     * one of the is methods returns true at any time.
     */
    public boolean isContent() {
        return state.equals(CONTENT);
    }

    public boolean isLoading() {
        return state.equals(LOADING);
    }

    public boolean isEmpty() {
        return state.equals(EMPTY);
    }

    public boolean isError() {
        return state.equals(ERROR);
    }

    /**
     * Sets state before any view work. For each overlay state the matching set*State call runs
     * first because it inflates the overlay on first use, and the widget fields used right after
     * are null until then. setTheme runs last so a newly inflated overlay is coloured in this
     * call. The CONTENT branch ignores the drawable, texts and listener.
     */
    private void switchState(String stateType, Drawable drawable, String title, String content, String buttonText, View.OnClickListener onClickListener, List<Integer> exceptionIds) {
        state = stateType;
        switch (stateType) {
            case CONTENT:
                setContentState(exceptionIds);
                break;
            case LOADING:
                setLoadingState(exceptionIds);
                // A null drawable, as the Drawable overloads allow, clears the image.
                loadingStateImageView.setImageDrawable(drawable);
                loadingStateTitleTextView.setText(title);

                // TextUtils.isEmpty treats null and the empty string alike; the hidden view is
                // INVISIBLE, not GONE, so it keeps its space in the overlay, and its earlier text
                // stays set but unseen.
                if (!TextUtils.isEmpty(content)) {
                    loadingStateContentTextView.setText(content);
                    loadingStateContentTextView.setVisibility(View.VISIBLE);
                } else {
                    loadingStateContentTextView.setVisibility(View.INVISIBLE);
                }

                // When the button is hidden, its earlier text and click listener stay attached; a
                // later call with button text replaces both.
                if (!TextUtils.isEmpty(buttonText)) {
                    loadingStateButton.setText(buttonText);
                    loadingStateButton.setOnClickListener(onClickListener);
                    loadingStateButton.setVisibility(View.VISIBLE);
                } else {
                    loadingStateButton.setVisibility(View.INVISIBLE);
                }

                break;
            case EMPTY:
                setEmptyState(exceptionIds);
                // The empty and error overlays show their image in a CircleBorderImageView, while
                // the loading overlay uses a plain ImageView.
                emptyStateCircleBorderImageView.setImageDrawable(drawable);
                emptyStateTitleTextView.setText(title);

                if (!TextUtils.isEmpty(content)) {
                    emptyStateContentTextView.setText(content);
                    emptyStateContentTextView.setVisibility(View.VISIBLE);
                } else {
                    emptyStateContentTextView.setVisibility(View.INVISIBLE);
                }

                if (!TextUtils.isEmpty(buttonText)) {
                    emptyStateButton.setText(buttonText);
                    emptyStateButton.setOnClickListener(onClickListener);
                    emptyStateButton.setVisibility(View.VISIBLE);
                } else {
                    emptyStateButton.setVisibility(View.INVISIBLE);
                }

                break;
            case ERROR:
                setErrorState(exceptionIds);
                errorStateCircleBorderImageView.setImageDrawable(drawable);
                errorStateTitleTextView.setText(title);

                if (!TextUtils.isEmpty(content)) {
                    errorStateContentTextView.setText(content);
                    errorStateContentTextView.setVisibility(View.VISIBLE);
                } else {
                    errorStateContentTextView.setVisibility(View.INVISIBLE);
                }

                if (!TextUtils.isEmpty(buttonText)) {
                    errorStateButton.setText(buttonText);
                    errorStateButton.setOnClickListener(onClickListener);
                    errorStateButton.setVisibility(View.VISIBLE);
                } else {
                    errorStateButton.setVisibility(View.INVISIBLE);
                }

                break;
        }
        setTheme();
    }

    /**
     * Same flow as the Drawable overload, except the image comes from setImageResource;
     * showLoading() and showLoading(List) reach here with drawableResId 0.
     */
    private void switchState(String stateType, @DrawableRes int drawableResId, String title, String content, String buttonText, View.OnClickListener onClickListener, List<Integer> exceptionIds) {
        state = stateType;
        switch (stateType) {
            case CONTENT:
                setContentState(exceptionIds);
                break;
            case LOADING:
                setLoadingState(exceptionIds);
                // Called after setLoadingState so loadingStateImageView exists even on the first
                // loading call.
                loadingStateImageView.setImageResource(drawableResId);
                loadingStateTitleTextView.setText(title);

                if (!TextUtils.isEmpty(content)) {
                    loadingStateContentTextView.setText(content);
                    loadingStateContentTextView.setVisibility(View.VISIBLE);
                } else {
                    loadingStateContentTextView.setVisibility(View.INVISIBLE);
                }

                if (!TextUtils.isEmpty(buttonText)) {
                    loadingStateButton.setText(buttonText);
                    loadingStateButton.setOnClickListener(onClickListener);
                    loadingStateButton.setVisibility(View.VISIBLE);
                } else {
                    loadingStateButton.setVisibility(View.INVISIBLE);
                }

                break;
            case EMPTY:
                setEmptyState(exceptionIds);
                emptyStateCircleBorderImageView.setImageResource(drawableResId);
                emptyStateTitleTextView.setText(title);

                if (!TextUtils.isEmpty(content)) {
                    emptyStateContentTextView.setText(content);
                    emptyStateContentTextView.setVisibility(View.VISIBLE);
                } else {
                    emptyStateContentTextView.setVisibility(View.INVISIBLE);
                }

                if (!TextUtils.isEmpty(buttonText)) {
                    emptyStateButton.setText(buttonText);
                    emptyStateButton.setOnClickListener(onClickListener);
                    emptyStateButton.setVisibility(View.VISIBLE);
                } else {
                    emptyStateButton.setVisibility(View.INVISIBLE);
                }

                break;
            case ERROR:
                setErrorState(exceptionIds);
                errorStateCircleBorderImageView.setImageResource(drawableResId);
                errorStateTitleTextView.setText(title);

                if (!TextUtils.isEmpty(content)) {
                    errorStateContentTextView.setText(content);
                    errorStateContentTextView.setVisibility(View.VISIBLE);
                } else {
                    errorStateContentTextView.setVisibility(View.INVISIBLE);
                }

                if (!TextUtils.isEmpty(buttonText)) {
                    errorStateButton.setText(buttonText);
                    errorStateButton.setOnClickListener(onClickListener);
                    errorStateButton.setVisibility(View.VISIBLE);
                } else {
                    errorStateButton.setVisibility(View.INVISIBLE);
                }

                break;
        }
        setTheme();
    }

    /**
     * Hides all three overlays, then restores content; each hide method skips an overlay not yet
     * inflated.
     */
    private void setContentState(List<Integer> exceptionIds) {
        hideLoadingView();
        hideEmptyView();
        hideErrorView();
        setContentVisibility(true, exceptionIds);
    }

    /**
     * The other two overlays are hidden before this one is shown; all fill the parent, so two
     * visible at once would overlap.
     */
    private void setLoadingState(List<Integer> exceptionIds) {
        hideEmptyView();
        hideErrorView();
        setLoadingView();
        setContentVisibility(false, exceptionIds);
    }

    /**
     * Same order as setLoadingState: hide the other overlays, show or inflate the empty one, then
     * hide content.
     */
    private void setEmptyState(List<Integer> exceptionIds) {
        hideLoadingView();
        hideErrorView();
        setEmptyView();
        setContentVisibility(false, exceptionIds);
    }

    /**
     * Same order for the error overlay; content views not listed in exceptionIds become GONE.
     */
    private void setErrorState(List<Integer> exceptionIds) {
        hideLoadingView();
        hideEmptyView();
        setErrorView();
        setContentVisibility(false, exceptionIds);
    }

    /**
     * v.getId() is boxed to Integer for contains, so ids match by value. Hidden content becomes
     * GONE, taking no layout space. Example: with content views A and B and exceptionIds holding
     * only B's id, showLoading(list) sets A to GONE and leaves B as it was; a later showContent()
     * with the empty list sets both VISIBLE.
     */
    private void setContentVisibility(boolean visible, List<Integer> exceptionIds) {
        for (View v : contentViews) {
            if (!exceptionIds.contains(v.getId())) {
                v.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Does nothing until the loading overlay has been inflated.
     */
    private void hideLoadingView() {
        if (loadingStateFrameLayout != null) {
            loadingStateFrameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing until the empty overlay has been inflated.
     */
    private void hideEmptyView() {
        if (emptyStateFrameLayout != null) {
            emptyStateFrameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing until the error overlay has been inflated.
     */
    private void hideErrorView() {
        if (errorStateFrameLayout != null) {
            errorStateFrameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The first call inflates the loading layout, looks up its widgets, tags the root and adds it
     * as a child; later calls only make it VISIBLE again. The tag has to be set before addView,
     * because addView reads it to decide whether the child is content.
     */
    private void setLoadingView() {
        if (loadingStateFrameLayout == null) {
            // With a null root the inflater does not apply the layout root's own layout
            // attributes, so the overlay's size comes from the layoutParams built below.
            view = inflater.inflate(R.layout.progress_frame_layout_loading_view, null);
            loadingStateFrameLayout = (FrameLayout) view.findViewById(R.id.frame_layout_loading);
            loadingStateFrameLayout.setTag(TAG_LOADING);
            loadingStateProgressLayout = (ProgressViewLayout) view.findViewById(R.id.progress_view_layout_loading);
            loadingStateImageView = (ImageView) view.findViewById(R.id.image_view_loading);
            loadingStateTitleTextView = (TextView) view.findViewById(R.id.title_loading);
            loadingStateContentTextView = (TextView) view.findViewById(R.id.content_loading);
            loadingStateButton = (Button) view.findViewById(R.id.button_loading);

            // Each overlay fills this layout in both directions, covering the content views behind
            // it.
            layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = 13;
            // Goes through the overridden addView, which sees TAG_LOADING and keeps the overlay
            // out of contentViews; as the latest child it draws above earlier children.
            addView(loadingStateFrameLayout, layoutParams);
        } else {
            loadingStateFrameLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same lazy pattern as setLoadingView for the empty layout: inflate, look up widgets, tag
     * before addView, or just show again.
     */
    private void setEmptyView() {
        if (emptyStateFrameLayout == null) {
            view = inflater.inflate(R.layout.progress_frame_layout_empty_view, null);
            emptyStateFrameLayout = (FrameLayout) view.findViewById(R.id.frame_layout_empty);
            emptyStateFrameLayout.setTag(TAG_EMPTY);
            emptyStateCircleBorderImageView = (CircleBorderImageView) view.findViewById(R.id.circle_border_empty);
            emptyStateTitleTextView = (TextView) view.findViewById(R.id.title_empty);
            emptyStateContentTextView = (TextView) view.findViewById(R.id.content_empty);
            emptyStateButton = (Button) view.findViewById(R.id.button_empty);

            layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = 13;
            addView(emptyStateFrameLayout, layoutParams);
        } else {
            emptyStateFrameLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same lazy pattern for the error layout; its root is tagged TAG_ERROR before being added.
     */
    private void setErrorView() {
        if (errorStateFrameLayout == null) {
            view = inflater.inflate(R.layout.progress_frame_layout_error_view, null);
            errorStateFrameLayout = (FrameLayout) view.findViewById(R.id.frame_layout_error);
            errorStateFrameLayout.setTag(TAG_ERROR);
            errorStateCircleBorderImageView = (CircleBorderImageView) view.findViewById(R.id.circle_border_error);
            errorStateTitleTextView = (TextView) view.findViewById(R.id.title_error);
            errorStateContentTextView = (TextView) view.findViewById(R.id.content_error);
            errorStateButton = (Button) view.findViewById(R.id.button_error);

            layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = 13;
            addView(errorStateFrameLayout, layoutParams);
        } else {
            errorStateFrameLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resolves a string resource through the context; the show overloads that take string resource
     * ids call it before switchState.
     */
    private String getString(@StringRes int resId) {
        return getContext().getString(resId);
    }

}
