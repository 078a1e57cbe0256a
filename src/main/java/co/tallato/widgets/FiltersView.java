/*
 * Lays out a title TextView with a Spinner stacked beneath it; ButterKnife finds both once
 * inflation finishes. onMeasure sizes the title first and gives the spinner only the height left
 * after the title. It then sums the two heights and takes the wider of the two widths. onLayout
 * places both at the left padding, with the spinner starting under the title. Both passes cast the
 * children's params to MarginLayoutParams, and the layout-params overrides make sure the children
 * carry that type.
 */
package co.tallato.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.flamingo.R;

/**
 * View containing a title with a Spinner laid out below it.
 */
public class FiltersView extends ViewGroup {

    /**
     * Null until onFinishInflate binds it. onMeasure and onLayout assume both children exist in
     * the inflated layout.
     */
    @BindView(com.facebook.R.id.title)
    TextView titleView;

    @BindView(R.id.spinner)
    Spinner spinner;

    public FiltersView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must happen here, after the children are inflated, because they do not exist yet
        // when the constructor runs.
        ButterKnife.bind(this);
    }


    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false makes the framework convert the params through
        // generateLayoutParams(LayoutParams).
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Discards the incoming params, including widths, heights and margins. It substitutes
        // wrap-content MarginLayoutParams with zero margins.
        return generateDefaultLayoutParams();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildWithMargins(
                titleView, widthMeasureSpec, 0, heightMeasureSpec, 0
        );
        // Measure the first view with no bias. The title taking up space is what
        // we want the spinner to align with.
        MarginLayoutParams titleViewParams = (MarginLayoutParams) titleView.getLayoutParams();
        int titleMarginAwareHeight = titleView.getMeasuredHeight() + titleViewParams.topMargin + titleViewParams.bottomMargin;

        // heightUsed is the title's height plus its margins, so the spinner is measured against
        // what remains. For example, with a 48 px title under an AT_MOST 200 spec, the spinner
        // gets at most 152.
        measureChildWithMargins(
                spinner,
                widthMeasureSpec, 0, heightMeasureSpec, titleMarginAwareHeight
        );

        int titleMarginAwareWidth = titleView.getMeasuredWidth() + titleViewParams.leftMargin + titleViewParams.rightMargin;
        titleMarginAwareHeight = titleView.getMeasuredHeight() + titleViewParams.topMargin + titleViewParams.bottomMargin;
        MarginLayoutParams spinnerParams = (MarginLayoutParams) spinner.getLayoutParams();
        int spinnerMarginAwareWidth = spinner.getMeasuredWidth() + spinnerParams.leftMargin + spinnerParams.rightMargin;
        int spinnerMarginAwareHeight = spinner.getMeasuredHeight() + spinnerParams.topMargin + spinnerParams.bottomMargin;

        // onLayout stacks the spinner under the title, so the wider of the two sets the width.
        int desiredWidth = getPaddingLeft() + getPaddingRight() + Math.max(titleMarginAwareWidth, spinnerMarginAwareWidth);
        int desiredHeight = getPaddingTop() + getPaddingBottom() + titleMarginAwareHeight + spinnerMarginAwareHeight;

        // resolveSize returns the spec size under EXACTLY, the smaller of the desired and spec
        // sizes under AT_MOST, and the desired size under UNSPECIFIED.
        int maxWidth = resolveSize(desiredWidth, widthMeasureSpec);
        int maxHeight = resolveSize(desiredHeight, heightMeasureSpec);

        setMeasuredDimension(maxWidth, maxHeight);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        MarginLayoutParams params = (MarginLayoutParams) titleView.getLayoutParams();
        t = getPaddingTop() + params.topMargin;
        l = getPaddingLeft() + params.leftMargin;
        titleView.layout(l, t, l + titleView.getMeasuredWidth(), t + titleView.getMeasuredHeight());

        // The spinner shares the title's left offset l. It starts below the title's measured
        // bottom plus the spinner's own top margin.
        t = getPaddingTop() + params.topMargin + titleView.getMeasuredHeight() + ((MarginLayoutParams)spinner.getLayoutParams()).topMargin;
        spinner.layout(l, t , l + spinner.getMeasuredWidth(), t + spinner.getMeasuredHeight());
    }

}
