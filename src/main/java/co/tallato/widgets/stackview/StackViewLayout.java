/*
 * Lays out adapter-supplied cards in four vertically stacked sections under text headers and
 * animates between a resting stack and a selected state in which one card moves to the top.
 * setAdapter fills four holder lists through initItems, and ViewDataObserver answers later data
 * changes by resizing, rebinding and then re-stacking those lists. Card clicks toggle between
 * resetStack and setSelectedItem, which either stacks the other cards under a supplementary view
 * or, in multi-select mode, runs a staged slide-off sequence. onMeasure reads the same lists and
 * the selected flag to size the layout for the state being shown, so it relies on heights from an
 * earlier layout pass.
 */
package co.tallato.widgets.stackview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.Observable;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.FloatRange;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import co.tallato.R;
import co.tallato.widgets.stackview.interpolators.SpringInterpolator;
import co.tallato.widgets.util.AnimationUtil;
import co.tallato.widgets.util.Util;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

public class StackViewLayout extends RelativeLayout {

    /**
     * Section identifiers used to pick a holder list, passed to the adapter's createView and
     * reported to the selection callbacks; FIRST is 0, which createViewHolderFromAdapter and
     * expandViewList compare against directly.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOURTH = 3;
    /**
     * Returned by getSelectedItemIndex while the selected flag is false.
     */
    public static final int NO_SELECTION = -1;


    /**
     * Default spacing between card tops at rest and in the selected stack. Instances copy them
     * into stackGapNormalPx and stackGapSelectedPx, which the setters can override.
     */
    private static final int STACK_GAP_NORMAL = Util.dpToPx(61);
    private static final int STACK_GAP_SELECTED = Util.dpToPx(12);
    private static final float MINIMUM_ELEVATION = Util.dpToPx(4);
    private static final float MAXIMUM_ELEVATION = Util.dpToPx(12);
    /**
     * Shared by the normal selection animator set and by the multi-select size-and-move step.
     */
    private static final SpringInterpolator SPRING_INTERPOLATOR = new SpringInterpolator(0.2, 4);
    /**
     * Despite its constant-style name this is per instance and mutable. setMinimumScaleFactor
     * changes it, and it is the lower end of the range getScaleForPosition maps card positions
     * into, with 1.0 as the upper end.
     */
    @FloatRange(from = 0.0f, to = 1.0f)
    private float MINIMUM_SCALE_FACTOR = 0.975f;
    /**
     * Lower end of the scale range used for the cards stacked under a selected card; changed by
     * setMinimumScaleFactorSelected.
     */
    @FloatRange(from = 0.0f, to = 1.0f)
    private float MINIMUM_SCALE_FACTOR_FOCUSED = 0.975f;
    /**
     * One holder list per section, in display order; a holder's index in its list is the position
     * passed to the adapter's bind calls and reported to the selection observers.
     */
    private final LinkedList<ViewHolder> firstItems = new LinkedList<>(), secondItems = new LinkedList<>(),
            thirdItems = new LinkedList<>(), fourthItems = new LinkedList<>();
    /**
     * The animation sets for normal selection, reset and multi-select. Each starts null, so
     * cancelAnimations and isAnimationRunning null-check every one.
     */
    private AnimatorSet selectedAnimators, stackAnimators, choreographer;
    private ObservableBaseStackAdapter<ViewHolder> adapter;
    private TextView firstHeader, secondHeader, thirdHeader, fourthHeader;
    private boolean showFirstHeader = true, showSecondHeader = true, showThirdHeader = true, showFourthHeader = true;
    // Views
    private View supplementaryView, selectedItemView;
    // Cache
    private ViewCache viewCache;
    /**
     * Registered with the adapter in setAdapter; routes adapter notifications into this layout.
     */
    private final ViewDataObserver observer = new ViewDataObserver();
    private float selectedItemElevation;
    /**
     * True from the moment a selection starts until resetStack runs. It decides the branch in
     * onMeasure, what a card click does, and what refreshStack reapplies.
     */
    private boolean selected = false;
    /**
     * Set once a selection has been reported, to onStackItemSelected or to the multi-select
     * callback, so a repeated selection is not reported again. The end of a reset reports
     * onStackItemUnSelected only when it is set.
     */
    private boolean selectedStateFlag = false;
    /**
     * No-op default so callbacks can be invoked before setAdapter replaces it with the adapter's
     * observer.
     */
    private StackSelectionObserver stackSelectionObserver = new StackSelectionObserver() {
        @Override
        public void onStackItemSelected(int position, int index) {
        }

        @Override
        public void onStackItemUnSelected(int position, int index) {
        }
    };
    private boolean multiSelectEnabled = false;
    /**
     * No-op default until setMultiSelectEnabled supplies a callback.
     */
    private MultiSelectCallback multiSelectCallback = (position, index, absoluteIndex, fromClick) -> {
    };
    private final ViewClickListener clickListener = new ViewClickListener();
    /**
     * Per-instance gaps read by every layout and measure computation, except the multi-select
     * stack, which uses the STACK_GAP_SELECTED constant.
     */
    private int stackGapNormalPx = STACK_GAP_NORMAL;
    private int stackGapSelectedPx = STACK_GAP_SELECTED;
    /**
     * Section and in-section index of the most recently selected card. They keep their values
     * after a reset so the unselected callback can still report them.
     */
    private int selectedItemIndex, selectedItemSection;
    /**
     * When true, first-section cards created afterwards get no click listener and so never start a
     * selection by click.
     */
    private boolean disableFirstSectionAnimation = false;

    public StackViewLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public StackViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public StackViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Creates the fixed children: four headers, added in the order third, first, second, fourth,
     * and then the supplementary view, so they hold child indices 0 to 4, which the offset in
     * expandViewList assumes. The supplementary view starts fully transparent. resetStack is only
     * scheduled here, not run. The attrs and defStyleAttr arguments are not read.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = LayoutInflater.from(context);
        selected = false;
        selectedStateFlag = false;
        firstHeader = (TextView) inflater.inflate(R.layout.section_header, this, false);
        secondHeader = (TextView) inflater.inflate(R.layout.section_header, this, false);
        thirdHeader = (TextView) inflater.inflate(R.layout.section_header, this, false);
        fourthHeader = (TextView) inflater.inflate(R.layout.section_header, this, false);
        addView(thirdHeader);
        addView(firstHeader);
        addView(secondHeader);
        addView(fourthHeader);
        supplementaryView = inflater.inflate(R.layout.default_focused_action_layout,
                this, false);
        supplementaryView.setAlpha(0.0f);
        addView(supplementaryView);
        postResetStack();
        viewCache = ViewCache.newInstance();
    }

    /**
     * Rebuilds every section from scratch. Each existing holder's view is removed and the holder
     * released, then new holders are created and bound by index for the adapter's counts. The
     * adapter must already be set, which setAdapter does before calling this.
     */
    private void initItems() {
        for (ViewHolder item : firstItems) {
            removeView(item.rootView);
            item.release();
        }
        for (ViewHolder item : secondItems) {
            removeView(item.rootView);
            item.release();
        }
        for (ViewHolder item : thirdItems) {
            removeView(item.rootView);
            item.release();
        }
        for (ViewHolder item : fourthItems) {
            removeView(item.rootView);
            item.release();
        }
        firstItems.clear();
        secondItems.clear();
        thirdItems.clear();
        fourthItems.clear();
        for (int index = 0; index < adapter.getFirstSectionCount(); index++) {
            ViewHolder holder = createViewHolderFromAdapter(FIRST);
            adapter.bindFirstSectionView(holder, index);
            firstItems.add(holder);
        }
        for (int index = 0; index < adapter.getSecondSectionCount(); index++) {
            ViewHolder holder = createViewHolderFromAdapter(SECOND);
            adapter.bindSeconSectionView(holder, index);
            secondItems.add(holder);
        }
        for (int index = 0; index < adapter.getThirdSectionCount(); index++) {
            ViewHolder holder = createViewHolderFromAdapter(THIRD);
            adapter.bindThirdSection(holder, index);
            thirdItems.add(holder);
        }
        for (int index = 0; index < adapter.getFourthSectionCount(); index++) {
            ViewHolder holder = createViewHolderFromAdapter(FOURTH);
            adapter.bindFourthSection(holder, index);
            fourthItems.add(holder);
        }
    }

    private void resetStack() {
        resetStack(null);
    }

    /**
     * Reapplies whichever state is showing after a parameter change: the selected card is selected
     * again, otherwise the stack is reset.
     */
    private void refreshStack() {
        if (selected) {
            setSelectedItem(selectedItemView);
        } else {
            resetStack();
        }
    }

    /**
     * Animates every view back to the resting stack over 400 ms. Y runs top to bottom: first
     * header at 0, then its cards, then each later header where the previous section's last card
     * ends, since addStackAnimatorsToViews returns that bottom edge. endRunnable runs from
     * onAnimationEnd, so it is skipped if cancelAnimations stops this set, because that removes
     * the listeners first.
     */
    private void resetStack(@Nullable final Runnable endRunnable) {
        selected = false;
        // Stops a running selection or earlier reset and drops its listeners, so its end work does
        // not run on top of this reset.
        cancelAnimations();
        // Puts back the CardView elevation captured when the card was selected.
        restoreSelectedItemElevation();
        final List<Animator> animators = new LinkedList<>();
        animators.add(ObjectAnimator.ofPropertyValuesHolder(firstHeader, AnimationUtil.calcPropertyHolderYandAlpha(0, 1.0f)));
        int nextY = addStackAnimatorsToViews(0 + getFirstHeaderHeight(), animators, firstItems);
        animators.add(ObjectAnimator.ofPropertyValuesHolder(secondHeader, AnimationUtil.calcPropertyHolderYandAlpha(nextY, 1.0f)));
        nextY = addStackAnimatorsToViews(nextY + getSecondHeaderHeight(), animators, secondItems);
        animators.add(ObjectAnimator.ofPropertyValuesHolder(thirdHeader, AnimationUtil.calcPropertyHolderYandAlpha(nextY, 1.0f)));
        nextY = addStackAnimatorsToViews(nextY + getThirdHeaderHeight(), animators, thirdItems);
        animators.add(ObjectAnimator.ofPropertyValuesHolder(fourthHeader, AnimationUtil.calcPropertyHolderYandAlpha(nextY, 1.0f)));
        // The fourth header's height is added before the supplementary view's Y, but the fourth
        // section's cards start at that same Y, so the transparent supplementary view sits under
        // the first fourth-section card.
        nextY = nextY + getFourthHeaderHeight();
        animators.add(ObjectAnimator.ofPropertyValuesHolder(supplementaryView, AnimationUtil.calcPropertyHolderYandAlpha(nextY, 0f)));
        nextY = addStackAnimatorsToViews(nextY, animators, fourthItems);
        // addStackAnimatorsToViews has just marked every card partially visible; this upgrades the
        // last card of each non-empty section to fully visible.
        signalViewShownWhenNormal();
        stackAnimators = new AnimatorSet();
        stackAnimators.setDuration(400);
        stackAnimators.setInterpolator(new LinearOutSlowInInterpolator());
        stackAnimators.playTogether(animators);
        stackAnimators.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Requesting layout at start makes onMeasure use the resting height now that
                // selected is false; restoreScrolling undoes the touch block set by
                // scrollParentToTop.
                requestLayout();
                restoreScrolling();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hardware layers are cleared once the movement is over. The unselect report fires
                // only when a selection was reported earlier, and then clears the flag so it fires
                // once.
                restoreLayers();
                if (selectedStateFlag) {
                    stackSelectionObserver.onStackItemUnSelected(selectedItemSection, selectedItemIndex);
                    selectedStateFlag = false;
                }
                if (endRunnable != null) {
                    endRunnable.run();
                }
            }
        });
        stackAnimators.start();
    }

    /**
     * In multi-select mode any running animation is cancelled, listeners included, before the new
     * one is built. doNormalSelection instead cancels after building its animators.
     */
    private void setSelectedItem(@NonNull View view) {
        // Multi-select mode runs the multi-select animation. Otherwise the normal selection runs.
        if (multiSelectEnabled) {
            if (isAnimationRunning()) {
                cancelAnimations();
            }
            doMultiSelectAnimation(view);
        } else {
            doNormalSelection(view);
        }
    }

    /**
     * Moves the chosen card to Y 0 at full scale and MAXIMUM_ELEVATION, then lays out the other
     * cards in section order as a tight stack below the supplementary view, spaced by
     * stackGapSelectedPx, and fades the headers to alpha 0. index counts only the non-selected
     * cards, while allItemsCount, which includes the selected one, sets the range for scale and
     * elevation.
     */
    private void doNormalSelection(@NonNull View selectedItemView) {
        selected = true;
        StackViewLayout.this.selectedItemView = selectedItemView;
        final List<Animator> animators = new LinkedList<>();
        // Captured so restoreSelectedItemElevation can put it back on reset.
        selectedItemElevation = this.selectedItemView.getElevation();
        animators.add(ObjectAnimator.ofPropertyValuesHolder(this.selectedItemView,
                AnimationUtil.calcPropertyHolders(this.selectedItemView, 0, 1.0f, MAXIMUM_ELEVATION)));
        // Example: a selected card 400 px tall puts the first header and the supplementary view at
        // Y 400. The adaptive offset is at least the supplementary height, so the first stacked
        // card starts below the supplementary view.
        int nextY = 0 + this.selectedItemView.getHeight();
        animators.add(ObjectAnimator.ofPropertyValuesHolder(firstHeader, AnimationUtil.calcPropertyHolderYandAlpha(nextY, 0.0f)));
        animators.add(ObjectAnimator.ofPropertyValuesHolder(supplementaryView, AnimationUtil.calcPropertyHolderYandAlpha(nextY, 1.0f)));
        nextY = nextY + getAdaptiveBottomStackPosition(nextY);

        int index = 0;
        int allItemsCount = firstItems.size() + secondItems.size() +
                thirdItems.size() + fourthItems.size();
        // Each section loop records the selected card's section and index and tells every holder
        // whether it is fully or partially visible. With 5 cards and the second one selected, the
        // other four get index 0 to 3 against a count of 5.
        for (int i = 0; i < firstItems.size(); i++) {
            View itemHolder = firstItems.get(i).rootView;
            if (itemHolder.equals(selectedItemView)) {
                selectedItemSection = FIRST;
                selectedItemIndex = i;
                firstItems.get(i).onFullyVisible();
            } else {
                firstItems.get(i).onPartiallyVisible();
                animators.add(ObjectAnimator.ofPropertyValuesHolder(itemHolder,
                        AnimationUtil.calcPropertyHolders(itemHolder, nextY, getScaleForPositionSelected(index, allItemsCount), getElevationForPosition(index, allItemsCount))));
                nextY = nextY + stackGapSelectedPx;
                index++;
            }
        }
        for (int i = 0; i < secondItems.size(); i++) {
            View itemHolder = secondItems.get(i).rootView;
            if (itemHolder.equals(selectedItemView)) {
                selectedItemSection = SECOND;
                selectedItemIndex = i;
                secondItems.get(i).onFullyVisible();
            } else {
                secondItems.get(i).onPartiallyVisible();
                animators.add(ObjectAnimator.ofPropertyValuesHolder(itemHolder,
                        AnimationUtil.calcPropertyHolders(itemHolder, nextY, getScaleForPositionSelected(index, allItemsCount), getElevationForPosition(index, allItemsCount))));
                nextY = nextY + stackGapSelectedPx;
                index++;
            }
        }

        // Each header after the first is parked, invisible, at the stack position reached after
        // the preceding section's cards.
        animators.add(ObjectAnimator.ofPropertyValuesHolder(secondHeader, AnimationUtil.calcPropertyHolderYandAlpha(nextY, 0.0f)));
        for (int i = 0; i < thirdItems.size(); i++) {
            View itemHolder = thirdItems.get(i).rootView;
            if (itemHolder.equals(selectedItemView)) {
                selectedItemSection = THIRD;
                selectedItemIndex = i;
                thirdItems.get(i).onFullyVisible();
            } else {
                thirdItems.get(i).onPartiallyVisible();
                animators.add(ObjectAnimator.ofPropertyValuesHolder(itemHolder,
                        AnimationUtil.calcPropertyHolders(itemHolder, nextY, getScaleForPositionSelected(index, allItemsCount), getElevationForPosition(index, allItemsCount))));
                nextY = nextY + stackGapSelectedPx;
                index++;
            }
        }
        animators.add(ObjectAnimator.ofPropertyValuesHolder(thirdHeader, AnimationUtil.calcPropertyHolderYandAlpha(nextY, 0.0f)));

        for (int i = 0; i < fourthItems.size(); i++) {
            View itemHolder = fourthItems.get(i).rootView;
            if (itemHolder.equals(selectedItemView)) {
                selectedItemSection = FOURTH;
                selectedItemIndex = i;
                fourthItems.get(i).onFullyVisible();
            } else {
                fourthItems.get(i).onPartiallyVisible();
                animators.add(ObjectAnimator.ofPropertyValuesHolder(itemHolder,
                        AnimationUtil.calcPropertyHolders(itemHolder, nextY, getScaleForPositionSelected(index, allItemsCount), getElevationForPosition(index, allItemsCount))));
                nextY = nextY + stackGapSelectedPx;
                index++;
            }
        }
        animators.add(ObjectAnimator.ofPropertyValuesHolder(fourthHeader, AnimationUtil.calcPropertyHolderYandAlpha(nextY, 0.0f)));
        // Marks which stacked cards count as fully visible before the animation starts.
        signalViewShownWhenSelected();
        // Cancelling here drops the listeners of a running reset, so its end work, including the
        // unselect report and any end runnable, does not run.
        cancelAnimations();
        selectedAnimators = new AnimatorSet();
        selectedAnimators.setDuration(400);
        selectedAnimators.playTogether(animators);
        selectedAnimators.setInterpolator(SPRING_INTERPOLATOR);
        // The first start after a reset reports onStackItemSelected. Re-selecting through
        // refreshStack while already selected does not report again.
        selectedAnimators.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (!selectedStateFlag) {
                    stackSelectionObserver.onStackItemSelected(selectedItemSection, selectedItemIndex);
                    selectedStateFlag = true;
                }
                requestLayout();
                // After the layout that requestLayout triggers, the parent ScrollView, if any, is
                // scrolled to the top and its touches are blocked until the next reset.
                Util.registerForLayout(StackViewLayout.this, (view) -> scrollParentToTop());
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                restoreLayers();
            }
        });
        selectedAnimators.start();
    }

    /**
     * Multi-select sequence: headers fade where they are, cards up to the selected one close into
     * a tight stack, later cards drop below the view, then the non-selected stacked cards slide
     * off to the right and the selected card narrows and moves sideways. The outcome is reported
     * through multiSelectAnimationFinished instead of the selection observer.
     */
    private void doMultiSelectAnimation(View view) {
        LinearOutSlowInInterpolator interpolator = new LinearOutSlowInInterpolator();
        selected = true;
        selectedItemView = view;
        selectedItemElevation = selectedItemView.getElevation();
        List<Animator> animators = new ArrayList<>();
        animators.add(ObjectAnimator.ofPropertyValuesHolder(firstHeader, AnimationUtil.calcPropertyHolderYandAlpha(firstHeader.getTranslationY(), 0.0f)));
        animators.add(ObjectAnimator.ofPropertyValuesHolder(secondHeader, AnimationUtil.calcPropertyHolderYandAlpha(secondHeader.getTranslationY(), 0.0f)));
        animators.add(ObjectAnimator.ofPropertyValuesHolder(thirdHeader, AnimationUtil.calcPropertyHolderYandAlpha(thirdHeader.getTranslationY(), 0.0f)));
        animators.add(ObjectAnimator.ofPropertyValuesHolder(fourthHeader, AnimationUtil.calcPropertyHolderYandAlpha(fourthHeader.getTranslationY(), 0.0f)));

        LinkedList<View> onStack = new LinkedList<>();
        LinkedList<View> moving = new LinkedList<>();
        // Once the selected view is found, stackPoppedMode flips only after it has been added, so
        // it is the last element of onStack and every later card goes to moving.
        boolean stackPoppedMode = false;
        // Items up to and including the selected one stay on the stack, the rest move away
        for (int i = 0; i < firstItems.size(); i++) {
            View child = firstItems.get(i).rootView;
            if (!stackPoppedMode) {
                onStack.add(child);
            } else {
                moving.add(child);
            }
            if (child.equals(selectedItemView)) {
                selectedItemSection = FIRST;
                selectedItemIndex = i;
                stackPoppedMode = true;
            }
        }
        for (int i = 0; i < secondItems.size(); i++) {
            View child = secondItems.get(i).rootView;
            if (!stackPoppedMode) {
                onStack.add(child);
            } else {
                moving.add(child);
            }
            if (child.equals(selectedItemView)) {
                selectedItemSection = SECOND;
                selectedItemIndex = i;
                stackPoppedMode = true;
            }
        }
        for (int i = 0; i < thirdItems.size(); i++) {
            View child = thirdItems.get(i).rootView;
            if (!stackPoppedMode) {
                onStack.add(child);
            } else {
                moving.add(child);
            }
            if (child.equals(selectedItemView)) {
                selectedItemSection = THIRD;
                selectedItemIndex = i;
                stackPoppedMode = true;
            }
        }
        for (int i = 0; i < fourthItems.size(); i++) {
            View child = fourthItems.get(i).rootView;
            if (!stackPoppedMode) {
                onStack.add(child);
            } else {
                moving.add(child);
            }
            if (child.equals(selectedItemView)) {
                selectedItemSection = FOURTH;
                selectedItemIndex = i;
                stackPoppedMode = true;
            }
        }
        // Stacked cards go to Y = i × STACK_GAP_SELECTED; with a 30 px gap, three cards land at 0,
        // 30 and 60.
        int nextY = 0;
        for (int i = 0; i < onStack.size(); i++) {
            View child = onStack.get(i);
            animators.add(ObjectAnimator.ofPropertyValuesHolder(child, AnimationUtil.calcPropertyHolders(child,
                    nextY, getScaleForPosition(i, onStack), getElevationForPosition(i, onStack))));
            nextY += STACK_GAP_SELECTED;
        }
        // Every moving card gets the same Y of 1.5 × height, for example 1200 for an 800 px tall
        // layout, which is past the bottom edge.
        nextY = getHeight() + (getHeight() / 2);
        for (int i = 0; i < moving.size(); i++) {
            View child = moving.get(i);
            animators.add(ObjectAnimator.ofPropertyValuesHolder(child, AnimationUtil.calcPropertyHolders(child,
                    nextY, getScaleForPosition(i, onStack), getElevationForPosition(i, onStack))));
        }

        // Walks onStack from last to first and skips the selected card, which is last. Each other
        // card slides to an x one gap further right and starts 15 ms × its position later. With
        // width 1000, a 60 px gap and four stacked cards, positions 2, 1 and 0 go to x 1000, 1060
        // and 1120 with delays 30, 15 and 0 ms.
        List<Animator> moveRightOff = new ArrayList<>();
        int x = getWidth();
        int position = onStack.size();
        int gap = Util.dpToPx(60);
        while (--position >= 0) {
            View chld = onStack.get(position);
            if (!chld.equals(selectedItemView)) {
                ObjectAnimator moveoff = ObjectAnimator.ofPropertyValuesHolder(chld, AnimationUtil.calcXPropertyHolders(chld, x));
                moveoff.setDuration(100);
                moveoff.setStartDelay(position * 15);
                moveoff.setInterpolator(new AccelerateInterpolator());
                moveRightOff.add(moveoff);
                x += gap;
            }
        }
        // The selected card shrinks and slides into place
        int targetWidth = (int) (selectedItemView.getWidth() * 0.85);
        // Horizontal target for the selected card: x 0 when it is the first card overall, the
        // right side minus two 16 dp margins when every adapter item sits on the stack, otherwise
        // centred and shifted left by 16 dp. Example: width 1000 and a 900 px card give
        // targetWidth 765, and the centred case gives 500 − 382 − 16 dp.
        if (onStack.size() == 1) {
            x = 0;
        } else if (onStack.size() == adapter.getCount()) {
            x = getWidth() - targetWidth - (Util.dpToPx(16) * 2);
        } else {
            x = (getWidth() / 2) - (targetWidth / 2) - Util.dpToPx(16);
        }
        // The selected card's flattened index across all four sections. With sections of 2 and 3
        // cards and the second card of the second section selected, onStack holds 4 cards and this
        // is 3.
        int finalSelectedIndex = onStack.size() - 1;
        ObjectAnimator move = ObjectAnimator.ofPropertyValuesHolder(selectedItemView, AnimationUtil.calcXPropertyHolders(selectedItemView, x, selectedItemView.getElevation()));
        // The card is widened to targetWidth plus 16 dp through its layout params;
        // multiSelectAnimationFinished later replaces those params.
        ValueAnimator size = getWidthAnimator(selectedItemView, targetWidth + Util.dpToPx(16));
        AnimatorSet sizeAndMove = new AnimatorSet();
        sizeAndMove.setDuration(100);
        sizeAndMove.setInterpolator(SPRING_INTERPOLATOR);
        sizeAndMove.playTogether(move, size);

        // Final order: stack_shift for 200 ms, then celebrate_selected, which plays the staggered
        // 100 ms slide-offs and then the 100 ms size-and-move.
        AnimatorSet move_off = new AnimatorSet();
        move_off.playTogether(moveRightOff);

        AnimatorSet stack_shift = new AnimatorSet();
        stack_shift.setInterpolator(interpolator);
        stack_shift.setDuration(200);
        stack_shift.playTogether(animators);

        AnimatorSet celebrate_selected = new AnimatorSet();
        celebrate_selected.setInterpolator(interpolator);
        celebrate_selected.playSequentially(move_off, sizeAndMove);

        // A single item skips the animation and only reports the selection
        if (adapter.getCount() == 1) {
            // finalSelectedIndex is 0 here because the single card is the only one on the stack;
            // selectionOnly is true only on this path.
            postDelayed(() -> multiSelectAnimationFinished(finalSelectedIndex, true), 100);
        } else {
            choreographer = new AnimatorSet();
            choreographer.playSequentially(stack_shift, celebrate_selected);

            // Only this outer set has a listener. If cancelAnimations stops it, the listener is
            // removed first and multiSelectAnimationFinished is not called.
            choreographer.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    requestLayout();
                    Util.registerForLayout(StackViewLayout.this, (view) -> scrollParentToTop());
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    multiSelectAnimationFinished(finalSelectedIndex, false);
                }
            });
            choreographer.start();
        }
    }

    /**
     * Reports a finished multi-select once per selection, guarded by selectedStateFlag, with
     * section, in-section index, flattened index and the single-card flag. Half a second later the
     * selected view gets new MATCH_PARENT by WRAP_CONTENT params, replacing the width that
     * getWidthAnimator set frame by frame. The selected flag stays true.
     */
    private void multiSelectAnimationFinished(int finalSelectedIndex, boolean selectionOnly) {
        if (!selectedStateFlag) {
            multiSelectCallback.onMultiAnimationEnded(selectedItemSection, selectedItemIndex,
                    finalSelectedIndex, selectionOnly);
            selectedStateFlag = true;
        }
        postDelayed(() -> {
            selectedItemView.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            selectedItemView.requestLayout();
        }, 500);
    }

    /**
     * Sends the cards of one section to Y positions stackGapNormalPx apart starting at nextY and
     * returns the section's bottom edge. Example: start 0, gap 100, three cards with the last 300
     * tall give Y 0, 100, 200, and the return is 300 + 300 − 100 = 500. An empty list returns
     * nextY unchanged, so the next header lands at the same Y.
     */
    private int addStackAnimatorsToViews(int nextY, List<Animator> animators, LinkedList<ViewHolder> items) {
        for (int i = 0; i < items.size(); i++) {
            View itemHolder = items.get(i).rootView;
            animators.add(ObjectAnimator.ofPropertyValuesHolder(itemHolder,
                    AnimationUtil.calcPropertyHolders(itemHolder, nextY, getScaleForPosition(i, items), getElevationForPosition(i, items))));
            nextY = nextY + stackGapNormalPx;
            items.get(i).onPartiallyVisible();
        }
        if (!items.isEmpty()) {
            View lastItem = items.getLast().rootView;
            return nextY + lastItem.getHeight() - stackGapNormalPx;
        }
        return nextY;
    }

    /**
     * Requests a layout and hands resetStack to Util.registerForLayout, so the reset is deferred
     * to that callback rather than run now. setAdapter, data changes and programmatic selection
     * all go through here.
     */
    private void postResetStack(@Nullable final Runnable runnable) {
        requestLayout();
        Util.registerForLayout(this, (view) -> resetStack(runnable));
    }

    private void postResetStack() {
        postResetStack(null);
    }

    /**
     * Only a CardView gets its elevation back, via setCardElevation with the value read from
     * getElevation when it was selected.
     */
    private void restoreSelectedItemElevation() {
        if (selectedItemView instanceof CardView) {
            ((CardView) selectedItemView).setCardElevation(selectedItemElevation);
        }
    }

    /**
     * In-section index of the selected card while selected, otherwise NO_SELECTION.
     */
    public int getSelectedItemIndex() {
        if (selected) {
            return selectedItemIndex;
        }
        return NO_SELECTION;
    }

    /**
     * Not tied to the selected flag: it returns the last recorded section even after a reset, and
     * FIRST before any selection because the field starts at 0.
     */
    public int getSelectedSection() {
        return selectedItemSection;
    }

    /**
     * Listeners are removed before cancel because cancelling an AnimatorSet calls onAnimationEnd
     * on them. Without that, a cancelled reset would run its end runnable and unselect report, and
     * a cancelled multi-select would report completion.
     */
    private void cancelAnimations() {
        if (selectedAnimators != null && selectedAnimators.isRunning()) {
            selectedAnimators.removeAllListeners();
            selectedAnimators.cancel();
        }
        if (stackAnimators != null && stackAnimators.isRunning()) {
            stackAnimators.removeAllListeners();
            stackAnimators.cancel();
        }
        if (choreographer != null && choreographer.isRunning()) {
            choreographer.removeAllListeners();
            choreographer.cancel();
        }
    }

    private boolean isAnimationRunning() {
        return (selectedAnimators != null && selectedAnimators.isRunning()) ||
                (stackAnimators != null && stackAnimators.isRunning()) ||
                (choreographer != null && choreographer.isRunning());
    }

    /**
     * Animates the view's layout-param width from its current width to newWidth, requesting a
     * layout on every frame. The view uses a hardware layer while the animator runs and drops it
     * when it ends.
     */
    private ValueAnimator getWidthAnimator(View viewToAnimate, int newWidth) {
        ValueAnimator widtha = ValueAnimator.ofInt(viewToAnimate.getWidth(), newWidth);
        widtha.setInterpolator(new FastOutSlowInInterpolator());
        viewToAnimate.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        widtha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                viewToAnimate.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        });
        widtha.addUpdateListener(animation -> {
            int w = (int) animation.getAnimatedValue();
            viewToAnimate.getLayoutParams().width = w;
            viewToAnimate.requestLayout();
        });
        return widtha;
    }

    /**
     * Drives a 0 to 100 value and maps it onto the old-to-new width and height. The old size is
     * read when the animator is built, so it should be built right before it starts.
     */
    private ValueAnimator getWidthHeightAnimator(View viewToAnimate, int newWidth, int newHeight) {
        final int oldWidth = viewToAnimate.getWidth();
        final int oldHeight = viewToAnimate.getHeight();
        final ValueAnimator wh = ValueAnimator.ofInt(0, 100);
        wh.setInterpolator(new FastOutSlowInInterpolator());
        wh.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }
        });
        wh.addUpdateListener(animation -> {
            int fraction = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams params = viewToAnimate.getLayoutParams();
            params.height = (int) Util.mapValueFromRangeToRange((double) fraction, 0, 100, oldHeight, newHeight);
            viewToAnimate.getLayoutParams().width = (int) Util.mapValueFromRangeToRange((double) fraction, 0, 100, oldWidth, newWidth);
            viewToAnimate.requestLayout();
        });
        return wh;
    }

    /**
     * Selects the only card when exactly one section holds exactly one card and the other three
     * are empty. Every other case, including no cards at all, returns false.
     */
    private boolean performSelectionIfOnlyOneItem() {
        if (firstItems.size() == 1 &&
                secondItems.isEmpty() && thirdItems.isEmpty() && fourthItems.isEmpty()) {
            View child = firstItems.getFirst().rootView;
            setSelectedItem(child);
            return true;
        } else if (firstItems.isEmpty() &&
                secondItems.size() == 1 && thirdItems.isEmpty() && fourthItems.isEmpty()) {
            View child = secondItems.getFirst().rootView;
            setSelectedItem(child);
            return true;
        } else if (firstItems.isEmpty() &&
                secondItems.isEmpty() && thirdItems.size() == 1 && fourthItems.isEmpty()) {
            View child = thirdItems.getFirst().rootView;
            setSelectedItem(child);
            return true;
        } else if (firstItems.isEmpty() &&
                secondItems.isEmpty() && thirdItems.isEmpty() && fourthItems.size() == 1) {
            View child = fourthItems.getFirst().rootView;
            setSelectedItem(child);
            return true;
        }
        return false;
    }

    /**
     * Returns the distance from startY to the top of the stacked cards. Outside a ScrollView it is
     * just the supplementary height. Example with a 1000 px ScrollView and a 200 px supplementary
     * view: startY 300 fits (500 ≤ 1000) and gives max(200, |300 − 850|) = 550; startY 900
     * overflows (1100 > 1000) and gives 200.
     */
    private int getAdaptiveBottomStackPosition(int startY) {
        int supplementaryHeight = getSupplementaryViewHeight();
        if (!(getParent() instanceof ScrollView)) {
            return supplementaryHeight;
        }
        ScrollView scrollView = (ScrollView) getParent();
        Rect rect = new Rect();
        scrollView.getHitRect(rect);
        int parentHeight = rect.height();
        int maxReasonPosition = (int) Math.abs(startY - (parentHeight * 0.85));
        int willFitInParent = startY + supplementaryHeight;
        if (willFitInParent > parentHeight) {
            return supplementaryHeight;
        } else {
            return Math.max(supplementaryHeight, maxReasonPosition);
        }
    }

    /**
     * The laid-out height, which is 0 before the supplementary view's first layout.
     */
    private int getSupplementaryViewHeight() {
        return supplementaryView.getHeight();
    }

    /**
     * Returns every card in all four sections to LAYER_TYPE_NONE, whatever layer type the
     * animations left.
     */
    private void restoreLayers() {
        for (ViewHolder i : firstItems) {
            i.rootView.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        for (ViewHolder i : secondItems) {
            i.rootView.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        for (ViewHolder i : thirdItems) {
            i.rootView.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        for (ViewHolder i : fourthItems) {
            i.rootView.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    private void signalViewShownWhenNormal() {
        if (!firstItems.isEmpty()) {
            firstItems.getLast().onFullyVisible();
        }
        if (!secondItems.isEmpty()) {
            secondItems.getLast().onFullyVisible();
        }
        if (!thirdItems.isEmpty()) {
            thirdItems.getLast().onFullyVisible();
        }
        if (!fourthItems.isEmpty()) {
            fourthItems.getLast().onFullyVisible();
        }
    }

    /**
     * In the selected stack, the last fourth-section card is fully visible, plus the last card of
     * the nearest non-empty section among third, second and first.
     */
    private void signalViewShownWhenSelected() {
        if (!fourthItems.isEmpty()) {
            fourthItems.getLast().onFullyVisible();
        }
        if (!thirdItems.isEmpty()) {
            thirdItems.getLast().onFullyVisible();
        } else if (!secondItems.isEmpty()) {
            secondItems.getLast().onFullyVisible();
        } else if (!firstItems.isEmpty()) {
            firstItems.getLast().onFullyVisible();
        }
    }

    /**
     * Every new card gets the click listener except first-section cards (position 0) while
     * disableFirstSectionAnimation is set. The view is appended after the existing children.
     */
    @NonNull
    private ViewHolder createViewHolderFromAdapter(int position) {
        ViewHolder holder = adapter.createView(position, this);
        if (position != 0 || !disableFirstSectionAnimation)
            holder.rootView.setOnClickListener(clickListener);
        addView(holder.rootView);
        return holder;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Height depends on the state and on children's current getHeight values, which are 0 until a
     * layout pass has happened. That is why resets and selections request a layout before they
     * run.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        boolean firstItemsExist, secondItemsExist, thirdItemsExist, fourthItemsExist;
        firstItemsExist = !firstItems.isEmpty();
        secondItemsExist = !secondItems.isEmpty();
        thirdItemsExist = !thirdItems.isEmpty();
        fourthItemsExist = !fourthItems.isEmpty();
        int additionalPaddingHeight = getPaddingTop() + getPaddingBottom();
        // At rest each non-empty section takes its header plus its last card's height plus one gap
        // per earlier card. Example: a 50 px header and three cards, the last 300 tall, with a 100
        // px gap take 50 + 300 + 200 = 550.
        if (!selected) {
            int firstHeaderHeight = getFirstHeaderHeight();
            int middleHeaderHeight = getSecondHeaderHeight();
            int bottomHeaderHeight = getThirdHeaderHeight();
            int fourthHeaderHeight = getFourthHeaderHeight();
            int firstStackHeight = firstItemsExist ? (firstItems.getLast().rootView.getHeight() + (firstItems.size() - 1) * stackGapNormalPx) : 0;
            int secondStackHeight = secondItemsExist ? (secondItems.getLast().rootView.getHeight() + (secondItems.size() - 1) * stackGapNormalPx) : 0;
            int bottomStackHeight = thirdItemsExist ? (thirdItems.getLast().rootView.getHeight() + (thirdItems.size() - 1) * stackGapNormalPx) : 0;
            int fourthStackHeight = fourthItemsExist ? (fourthItems.getLast().rootView.getHeight() + (fourthItems.size() - 1) * stackGapNormalPx) : 0;
            int measureHeight = firstHeaderHeight + firstStackHeight + middleHeaderHeight
                    + secondStackHeight + bottomHeaderHeight + bottomStackHeight +
                    fourthHeaderHeight + fourthStackHeight + additionalPaddingHeight;
            setMeasuredDimension(getMeasuredWidth(), measureHeight);
        } else {
            // Selected height is the selected card, the supplementary view, the tight stack and
            // the padding.
            int selectedHeight = selectedItemView.getHeight();
            int supplementaryHeight = getSupplementaryViewHeight();
            // Each section falls back to the value of the previous one
            int secondToLastFirstItemHeight = 0;
            if (firstItems.size() > 1) {
                secondToLastFirstItemHeight = firstItems.get(firstItems.size() - 2).rootView.getHeight();
            }
            int secondToLastSecondItemHeight = secondToLastFirstItemHeight;
            if (secondItems.size() > 1) {
                secondToLastSecondItemHeight = secondItems.get(secondItems.size() - 2).rootView.getHeight();
            }
            int secondToLastThirdItemHeight = secondToLastSecondItemHeight;
            if (thirdItems.size() > 1) {
                secondToLastThirdItemHeight = thirdItems.get(thirdItems.size() - 2).rootView.getHeight();
            }
            int secondToLastFourthItemHeight = secondToLastThirdItemHeight;
            if (fourthItems.size() > 1) {
                secondToLastFourthItemHeight = fourthItems.get(fourthItems.size() - 2).rootView.getHeight();
            }
            // With n cards in total, n − 1 are stacked, giving n − 2 gaps plus one card height.
            // Example: sections of 2 and 3 cards, 40 px gap and a 300 px second-to-last card in
            // the second section give 3 × 40 + 300 = 420, plus the selected card and supplementary
            // heights.
            int othersHeight = ((firstItems.size() + secondItems.size() +
                    thirdItems.size() + fourthItems.size() - 2) * stackGapSelectedPx) +
                    secondToLastFourthItemHeight;
            int measureHeight = selectedHeight + supplementaryHeight +
                    othersHeight + additionalPaddingHeight;
            setMeasuredDimension(getMeasuredWidth(), measureHeight);
        }
    }

    /**
     * Cancelling with listeners removed keeps end callbacks from running after detach.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        viewCache.dropCache();
        cancelAnimations();
    }

    /**
     * Besides returning a height, this sets the header's visibility: INVISIBLE with 0 height for
     * an empty section. When the show flag is off it returns 0 and leaves visibility untouched.
     * resetStack and onMeasure both call it, so visibility follows the list contents on each pass.
     */
    private int getFourthHeaderHeight() {
        if (!showFourthHeader) {
            return 0;
        }
        if (fourthItems.isEmpty()) {
            fourthHeader.setVisibility(INVISIBLE);
            return 0;
        }
        fourthHeader.setVisibility(VISIBLE);
        return fourthHeader.getHeight();
    }

    /**
     * Same rule as getFourthHeaderHeight, applied to the third section.
     */
    private int getThirdHeaderHeight() {
        if (!showThirdHeader) {
            return 0;
        }
        if (thirdItems.isEmpty()) {
            thirdHeader.setVisibility(INVISIBLE);
            return 0;
        }
        thirdHeader.setVisibility(VISIBLE);
        return thirdHeader.getHeight();
    }

    /**
     * Same rule as getFourthHeaderHeight, applied to the second section.
     */
    private int getSecondHeaderHeight() {
        if (!showSecondHeader) {
            return 0;
        }
        if (secondItems.isEmpty()) {
            secondHeader.setVisibility(INVISIBLE);
            return 0;
        }
        secondHeader.setVisibility(VISIBLE);
        return secondHeader.getHeight();
    }

    /**
     * Same rule as getFourthHeaderHeight, applied to the first section.
     */
    private int getFirstHeaderHeight() {
        if (!showFirstHeader) {
            return 0;
        }
        if (firstItems.isEmpty()) {
            firstHeader.setVisibility(INVISIBLE);
            return 0;
        }
        firstHeader.setVisibility(VISIBLE);
        return firstHeader.getHeight();
    }

    /**
     * Order matters: the observer is registered, the adapter's selection observer replaces the
     * no-op default, holders are built by initItems, which needs the adapter field, and a reset is
     * scheduled for after layout.
     */
    public void setAdapter(@NonNull ObservableBaseStackAdapter adapter) {
        this.adapter = adapter;
        this.adapter.registerObserver(observer);
        stackSelectionObserver = adapter.getSelectionObserver();
        initItems();
        postResetStack();
    }

    /**
     * Public way to schedule a reset after the next layout, optionally running a runnable when the
     * reset animation ends without being cancelled.
     */
    public void requestResetStack() {
        postResetStack();
    }

    public void requestResetStack(@Nullable Runnable runnable) {
        postResetStack(runnable);
    }

    /**
     * Rebinds existing holders by index, so the list must hold at least as many holders as the
     * adapter reports, or get throws. ViewDataObserver always calls reuseOrCreateViewsForSection
     * first to match the sizes. Each reInitialize method also schedules a reset.
     */
    private void reInitializeFourth() {
        for (int index = 0; index < adapter.getFourthSectionCount(); index++) {
            adapter.bindFourthSection(fourthItems.get(index), index);
        }
        postResetStack();
    }

    private void reInitializeThird() {
        for (int index = 0; index < adapter.getThirdSectionCount(); index++) {
            adapter.bindThirdSection(thirdItems.get(index), index);
        }
        postResetStack();
    }

    private void reInitializeSecond() {
        for (int index = 0; index < adapter.getSecondSectionCount(); index++) {
            adapter.bindSeconSectionView(secondItems.get(index), index);
        }
        postResetStack();
    }

    private void reInitializeFirst() {
        for (int index = 0; index < adapter.getFirstSectionCount(); index++) {
            adapter.bindFirstSectionView(firstItems.get(index), index);
        }
        postResetStack();
    }

    /**
     * Matches a section's holder count to the adapter's count without recreating the holders that
     * remain. Example: 5 holders and an adapter count of 3 remove the last two; 2 holders and a
     * count of 5 add three. Equal counts leave the views untouched.
     */
    private void reuseOrCreateViewsForSection(int section) {
        int currentSize;
        int newSize;
        int sizeDifference;
        switch (section) {
            case FIRST:
                currentSize = firstItems.size();
                newSize = adapter.getFirstSectionCount();
                sizeDifference = currentSize - newSize;
                if (sizeDifference == 0) {
                    break;
                } else if (sizeDifference > 0) {
                    shrinkViewList(firstItems, newSize);
                } else {
                    expandViewList(FIRST, firstItems, newSize);
                }
                break;
            case SECOND:
                currentSize = secondItems.size();
                newSize = adapter.getSecondSectionCount();
                sizeDifference = currentSize - newSize;
                if (sizeDifference == 0) {
                    break;
                } else if (sizeDifference > 0) {
                    shrinkViewList(secondItems, newSize);
                } else {
                    expandViewList(SECOND, secondItems, newSize);
                }
                break;
            case THIRD:
                currentSize = thirdItems.size();
                newSize = adapter.getThirdSectionCount();
                sizeDifference = currentSize - newSize;
                if (sizeDifference == 0) {
                    break;
                } else if (sizeDifference > 0) {
                    shrinkViewList(thirdItems, newSize);
                } else {
                    expandViewList(THIRD, thirdItems, newSize);
                }
                break;
            case FOURTH:
                currentSize = fourthItems.size();
                newSize = adapter.getFourthSectionCount();
                sizeDifference = currentSize - newSize;
                if (sizeDifference == 0) {
                    break;
                } else if (sizeDifference > 0) {
                    shrinkViewList(fourthItems, newSize);
                } else {
                    expandViewList(FOURTH, fourthItems, newSize);
                }
                break;
        }
    }

    /**
     * Example: a THIRD section with 2 first and 3 second cards gets offset 5 + 2 + 3 = 10. An id
     * outside the four sections gives offset 0.
     */
    private void expandViewList(int section, List<ViewHolder> items, int newSize) {
        // Child index after the four headers and the supplementary view
        int offset = 5;
        switch (section) {
            case FIRST:
                offset += 0;
                break;
            case SECOND:
                offset += firstItems.size();
                break;
            case THIRD:
                offset += firstItems.size() + secondItems.size();
                break;
            case FOURTH:
                offset += firstItems.size() + secondItems.size() + thirdItems.size();
                break;
            default:
                offset = 0;
        }
        // The loop runs newSize − size times. From size 2 to 5, index goes 1, 2, 3, adding three
        // holders. Each is inserted at the same offset, so each new view ends up in child order
        // before the previously inserted ones.
        for (int index = items.size() - 1; index < newSize - 1; index++) {
            ViewHolder holder = adapter.createView(section, this);
            if (section != 0 || !disableFirstSectionAnimation)
                holder.rootView.setOnClickListener(clickListener);
            addView(holder.rootView, offset);
            items.add(holder);
        }
        Timber.v("New size %d", items.size());
    }

    /**
     * Removes the views from index newSize on, then truncates the list through a subList view, so
     * the holders beyond newSize leave the list.
     */
    private void shrinkViewList(List<ViewHolder> items, int newSize) {
        int currentSize = items.size();
        for (int i = newSize; i < currentSize; i++) {
            removeView(items.get(i).rootView);
        }
        items.subList(newSize, currentSize).clear();
        Timber.v("New size %d", items.size());
    }

    @FloatRange(from = 0.0f, to = 1.0f)
    private float getScaleForPosition(int position, @NonNull List list) {
        return getScaleForPosition(position, list.size());
    }

    /**
     * Treats position as a value in the range 0 to listSize and maps it through
     * Util.mapValueFromRangeToRange onto MINIMUM_SCALE_FACTOR to 1.0. Used for the resting stack
     * and the multi-select stack.
     */
    @FloatRange(from = 0.0f, to = 1.0f)
    private float getScaleForPosition(int position, int listSize) {
        return (float) Util.mapValueFromRangeToRange(position, 0, listSize, MINIMUM_SCALE_FACTOR, 1.0f);
    }

    @FloatRange(from = 0.0f, to = 1.0f)
    private float getScaleForPositionSelected(int position, @NonNull List list) {
        return getScaleForPosition(position, list.size());
    }

    /**
     * Same mapping onto MINIMUM_SCALE_FACTOR_FOCUSED to 1.0. doNormalSelection calls it with the
     * card's index among the non-selected cards and the total card count.
     */
    @FloatRange(from = 0.0f, to = 1.0f)
    private float getScaleForPositionSelected(int position, int listSize) {
        return (float) Util.mapValueFromRangeToRange(position, 0, listSize, MINIMUM_SCALE_FACTOR_FOCUSED, 1.0f);
    }

    private float getElevationForPosition(int position, @NonNull List list) {
        return getElevationForPosition(position, list.size());
    }

    /**
     * Maps position in 0 to listSize onto MINIMUM_ELEVATION to MAXIMUM_ELEVATION; the upper end is
     * also the elevation given to a selected card.
     */
    private float getElevationForPosition(int position, int listSize) {
        return (float) Util.mapValueFromRangeToRange(position, 0, listSize, MINIMUM_ELEVATION, MAXIMUM_ELEVATION);
    }

    /**
     * Each of these setters calls refreshStack so the new factor shows at once in whichever state
     * is current.
     */
    public void setMinimumScaleFactor(@FloatRange(from = 0.0f, to = 1.0f) float ratio) {
        MINIMUM_SCALE_FACTOR = ratio;
        refreshStack();
    }

    public void setMinimumScaleFactorSelected(@FloatRange(from = 0.0f, to = 1.0f) float ratio) {
        MINIMUM_SCALE_FACTOR_FOCUSED = ratio;
        refreshStack();
    }

    /* Tweakable parameters */
    public void setStackGapSelectedPx(int px) {
        stackGapSelectedPx = px;
    }

    public void setStackGapNormalPx(int px) {
        stackGapNormalPx = px;
    }

    /**
     * Hiding a header makes its height getter return 0, so the following cards move up by its
     * height; refreshStack reapplies the current state.
     */
    public void showTopHeader(boolean show) {
        showFirstHeader = show;
        refreshStack();
    }

    public void showMiddleHeader(boolean show) {
        showSecondHeader = show;
        refreshStack();
    }

    public void showBottomHeader(boolean show) {
        showThirdHeader = show;
        refreshStack();
    }

    public boolean isMultiSelectEnabled() {
        return multiSelectEnabled;
    }

    /**
     * The callback is only invoked from multiSelectAnimationFinished, so it matters only while
     * multi-select is on.
     */
    public void setMultiSelectEnabled(boolean multiSelectEnabled, @NonNull MultiSelectCallback callback) {
        this.multiSelectEnabled = multiSelectEnabled;
        multiSelectCallback = callback;
    }

    /**
     * Scrolls a ScrollView parent to the top and installs a touch listener that consumes every
     * event, so the parent cannot be scrolled while a card is selected.
     */
    private void scrollParentToTop() {
        ViewParent parent = getParent();
        if (parent instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) parent;
            scrollView.smoothScrollTo(0, 0);
            scrollView.setOnTouchListener((v, event) -> true);
        }
    }

    /**
     * Removes the blocking touch listener that scrollParentToTop installed; resetStack calls it
     * when its animation starts.
     */
    private void restoreScrolling() {
        ViewParent parent = getParent();
        if (parent instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) parent;
            scrollView.setOnTouchListener(null);
        }
    }

    public void setFirstHeaderText(@StringRes int resId) {
        firstHeader.setText(resId);
    }

    public void setSecondHeaderText(@StringRes int resId) {
        secondHeader.setText(resId);
    }

    public void setThirdHeaderText(@StringRes int resId) {
        thirdHeader.setText(resId);
    }

    public void setFourthHeaderText(@StringRes int resId) {
        fourthHeader.setText(resId);
    }

    public void setSecondHeaderText(@NonNull CharSequence text) {
        secondHeader.setText(text);
    }

    public void setThirdHeaderText(@NonNull CharSequence text) {
        thirdHeader.setText(text);
    }

    public void setFourthHeaderText(@NonNull CharSequence text) {
        fourthHeader.setText(text);
    }

    public void setHeaderColor(@ColorInt int color) {
        firstHeader.setTextColor(color);
        secondHeader.setTextColor(color);
        thirdHeader.setTextColor(color);
        fourthHeader.setTextColor(color);
    }

    /**
     * Resolves the color resource through ContextCompat, then colors all four headers the same way
     * as setHeaderColor.
     */
    public void setHeaderColorRes(@ColorRes int res) {
        int color = ContextCompat.getColor(getContext(), res);
        firstHeader.setTextColor(color);
        secondHeader.setTextColor(color);
        thirdHeader.setTextColor(color);
        fourthHeader.setTextColor(color);
    }

    /**
     * Only affects first-section holders created after the call; existing first-section cards keep
     * their click listener.
     */
    public void disableFirstSectionAnimation(boolean disableFirstSectionAnimation) {
        this.disableFirstSectionAnimation = disableFirstSectionAnimation;
    }

    /**
     * Replaces the supplementary view with a new inflated layout, starting transparent. The
     * callback registered with Util.registerForLayout re-selects the current card, or resets the
     * stack, so positions are recomputed with the new view's height.
     */
    public View setSupplementaryViewLayout(@LayoutRes int res) {
        if (supplementaryView != null) {
            removeView(supplementaryView);
        }
        supplementaryView = LayoutInflater.from(getContext()).inflate(res, this, false);
        supplementaryView.setAlpha(0.0f);
        addView(supplementaryView, firstItems.size() + 1);
        Util.registerForLayout(supplementaryView, (v) -> {
            if (selected) {
                if (selectedItemView != null) {
                    setSelectedItem(selectedItemView);
                }
            } else {
                resetStack();
            }
        });
        return supplementaryView;
    }

    /**
     * Arguments as passed by multiSelectAnimationFinished: section, index within that section,
     * flattened index across all sections, and the single-card flag in selectedByClick.
     */
    public interface MultiSelectCallback {
        void onMultiAnimationEnded(int sectionOfView, int indexInSection, int indexInList, boolean selectedByClick);
    }

    /**
     * Every notify method walks mObservers from last to first. An observer that unregisters itself
     * during its callback only shifts entries that were already visited.
     */
    public static class AdapterDataObservable extends Observable<AdapterDataObserver> {

        public boolean hasObservers() {
            return !mObservers.isEmpty();
        }

        public void notifyChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }

        public void notifyTopListReset() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onTopSectionReset();
            }
        }

        public void notifyMiddleListReset() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onMiddleSectionReset();
            }
        }

        public void notifyBottomListReset() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onBottomSectionReset();
            }
        }

        public void setSelection(int section, int position) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).setSelection(section, position);
            }
        }

        public void setSelectionObserver(@NonNull StackSelectionObserver selectionObserver) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).setSelectionObserver(selectionObserver);
            }
        }

        public void notifyFourthListReset() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onFourthSectionReset();
            }
        }
    }

    /**
     * Callbacks that ViewDataObserver implements to keep the holder lists in step with the
     * adapter's data and to accept selection requests.
     */
    public static abstract class AdapterDataObserver {
        public abstract void onChanged();

        public abstract void onTopSectionReset();

        public abstract void onMiddleSectionReset();

        public abstract void onBottomSectionReset();

        public abstract void onFourthSectionReset();

        public abstract void setSelection(int section, int position);

        public abstract void setSelectionObserver(@NonNull StackSelectionObserver selectionObserver);
    }

    /**
     * Receives the adapter's notifications. Each reset callback first resizes the holder list for
     * its section, then rebinds it, which also schedules a reset of the stack.
     */
    private class ViewDataObserver extends AdapterDataObserver {

        @Override
        public void onChanged() {
            // Resizing all four sections must come before any rebinding, because the reInitialize
            // methods index into the lists by the adapter's counts.
            reuseOrCreateViewsForSection(FIRST);
            reuseOrCreateViewsForSection(SECOND);
            reuseOrCreateViewsForSection(THIRD);
            reuseOrCreateViewsForSection(FOURTH);
            reInitializeFirst();
            reInitializeSecond();
            reInitializeThird();
            reInitializeFourth();
            postResetStack();
            // Cleared right away, before the scheduled reset ends, so that reset does not report
            // onStackItemUnSelected after a data change.
            selectedStateFlag = false;
        }

        @Override
        public void onTopSectionReset() {
            reuseOrCreateViewsForSection(FIRST);
            reInitializeFirst();
        }

        @Override
        public void onMiddleSectionReset() {
            reuseOrCreateViewsForSection(SECOND);
            reInitializeSecond();
        }

        @Override
        public void onBottomSectionReset() {
            reuseOrCreateViewsForSection(THIRD);
            reInitializeThird();
        }

        @Override
        public void onFourthSectionReset() {
            reuseOrCreateViewsForSection(FOURTH);
            reInitializeFourth();
        }

        /**
         * Resets the stack first and selects the requested card once the reset animation ends. A
         * position outside the section's list throws from get inside that deferred runnable.
         */
        @Override
        public void setSelection(int section, int position) {
            postResetStack(() -> {
                switch (section) {
                    case FIRST:
                        setSelectedItem(firstItems.get(position).rootView);
                        break;
                    case SECOND:
                        setSelectedItem(secondItems.get(position).rootView);
                        break;
                    case THIRD:
                        setSelectedItem(thirdItems.get(position).rootView);
                        break;
                    case FOURTH:
                        setSelectedItem(fourthItems.get(position).rootView);
                        break;
                }
            });
        }

        /**
         * Replaces the observer installed by setAdapter; later selection and unselection reports
         * go to the new one.
         */
        @Override
        public void setSelectionObserver(@NonNull StackSelectionObserver selectionObserver) {
            stackSelectionObserver = selectionObserver;
        }
    }

    /**
     * A click on any card while a card is selected resets the stack; otherwise the clicked card
     * becomes the selection.
     */
    private class ViewClickListener implements OnClickListener {
        @Override
        public void onClick(View view) {
            if (selected) {
                resetStack();
            } else {
                setSelectedItem(view);
            }
        }
    }

    /**
     * section is one of FIRST to FOURTH; position is the card's index within that section's list.
     */
    public interface StackSelectionObserver {
        void onStackItemSelected(int section, int position);

        void onStackItemUnSelected(int section, int position);
    }


    /**
     * Returns null for a position outside the section's list, since the exception from get is
     * caught, and for any section id other than the four constants.
     */
    @Nullable
    public View getItemHolderViewAt(int section, int position) {
        switch (section) {
            case FIRST:
                try {
                    return firstItems.get(position).rootView;
                } catch (Exception ignored) {
                    return null;
                }
            case SECOND:
                try {
                    return secondItems.get(position).rootView;
                } catch (Exception ignored) {
                    return null;
                }
            case THIRD:

                try {
                    return thirdItems.get(position).rootView;
                } catch (Exception ignored) {
                    return null;
                }
            case FOURTH:
                try {
                    return fourthItems.get(position).rootView;
                } catch (Exception ignored) {
                    return null;
                }
        }
        return null;
    }
}
