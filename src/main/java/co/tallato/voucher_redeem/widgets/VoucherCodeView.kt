/*
 * Shows a row of single-character EditText cells for entering a voucher code, wraps them onto rows
 * when they don't fit, and reports completion through a listener. Construction reads XML
 * attributes, builds the cells, and registers this view as each cell's text, focus, key, touch and
 * editor listener, so all input flows through its callbacks. The currentFocus field decides which
 * cell a text change belongs to: typing moves it forward, delete moves it back and touch sets it
 * directly. Completion fires either automatically after the last cell is typed or only on the
 * keyboard's Done action, and clear() and focus() restore the automatic mode.
 */
package co.tallato.voucher_redeem.widgets

import android.content.Context
import android.content.res.TypedArray
import android.os.IBinder
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import co.tallato.R

class VoucherCodeView : ViewGroup, TextWatcher, View.OnFocusChangeListener, View.OnKeyListener,
    View.OnTouchListener, TextView.OnEditorActionListener {

    /**
     * Set by onMeasure and read by onLayout; rows stays 0 when every cell fits on one line.
     */
    private var rows = 0
    private var cols = 0
    /**
     * One layout-params object shared by every cell, so changing its size or margins affects all
     * cells at once.
     */
    private lateinit var lp: MarginLayoutParams
    /**
     * The cell that onTextChanged treats as the one being edited; it is not read from the view
     * that fired the callback.
     */
    private lateinit var currentFocus: View
    private var fromSetValue = false
    /**
     * Four cells unless the XML attributes give a count; if the attributes are present, their
     * fallback is DEFAULT_ITEM_COUNT instead.
     */
    private var itemCount = DEFAULT_VOUCHER_CODE_LENGTH
    private val editTextList: MutableList<EditText> = mutableListOf()

    private var itemWidth = 40f
    private var itemHeight = 40f
    private var itemSpace = 8f
    private var textSize = 16f
    private var voucherCodeType: Int = 1
    private var viewType: Int = 1
    private var inputType: Int = 2
    private var maskInput = false
    private var showCursor = false
    private var voucherCodeCompletionListener: VoucherCodeCompletionListener? = null
    /**
     * COMPLETION_FLOW_AUTO fires completion as soon as the last cell is typed;
     * COMPLETION_FLOW_WAIT_FOR_DONE waits for the IME Done action.
     */
    private var submitFlow = COMPLETION_FLOW_AUTO
    private var delPressed = false
    /**
     * Indexes of the cell that last lost focus and the cell that last gained it; onFocusChange
     * compares them.
     */
    private var prevFocusIndex = 0
    private var currentFocusindex = 0
    private var clickListener: OnClickListener? = null
    private var finalEntry = false

    @Suppress("PrivatePropertyName")
    private val hint: String = ""

    @Suppress("PrivatePropertyName")
    private val forceKeyboard: Boolean = true

    private var status = STATUS_INCOMPLETE


    constructor(context: Context?) : super(context) {
        init(context, null, 0, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(context, attrs, defStyleAttr, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs, defStyleAttr, defStyleRes)
    }

    /**
     * Attributes must be read before lp is built, because lp takes its size from itemWidth and
     * itemHeight. The cells must exist before currentFocus is pointed at the first one.
     */
    fun init(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        setWillNotDraw(false)
        // A null context cannot create child EditTexts, so construction stops here.
        if (context == null) throw NullPointerException()
        getAttributes(context, attrs, defStyleAttr)
        lp = MarginLayoutParams(itemWidth.toInt(), itemHeight.toInt())
        createChildViews()
        currentFocus = editTextList[0]
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Waits 200 ms after attaching before opening the keyboard, posted on the first cell.
        currentFocus.postDelayed({ openKeyBoard() }, 200)
    }

    private fun createChildViews() {
        // Rebuilding starts from an empty view and list, so a recreated cell set holds no old
        // cells or text.
        this.removeAllViews()
        editTextList.clear()

        for (i in 0 until itemCount) {
            val editText = EditText(context).apply {
                textSize = this@VoucherCodeView.textSize
            }
            editTextList.add(editText)
            // Cells are numbered from 1 for accessibility, and the same number becomes the cell's
            // tag through applyStyle.
            editText.setContentDescription("VoucherCode character ${i + 1}")
            addView(editText)
            applyStyle(editText, "" + (i + 1))
            editText.removeTextChangedListener(this)
            // check pin view type input.
            if (maskInput) {
                editText.transformationMethod = PinTransformation()
            } else {
                editText.transformationMethod = null
            }
            editText.addTextChangedListener(this)
        }
    }

    /**
     * Uses itemSpace / 2 as each side's margin, so neighbouring cells end up a full itemSpace
     * apart.
     */
    private fun applyStyle(editText: EditText, hint: String) {
        val space = (itemSpace / 2).toInt()
        lp.setMargins(space, space, space, space)

        editText.minWidth = itemWidth.toInt()
        editText.minHeight = itemHeight.toInt()
        // Limits each cell to one character; onTextChanged relies on this and only acts on lengths
        // 1 and 0.
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))
        editText.layoutParams = lp
        editText.gravity = Gravity.CENTER
        editText.isCursorVisible = showCursor
        editText.setImeActionLabel("Done", EditorInfo.IME_ACTION_DONE)
        // Registers this view as every listener of the cell, so the callbacks below receive events
        // from all cells.
        editText.setOnTouchListener(this)
        editText.setPadding(12, 12, 12, 12)
        editText.tag = hint
        editText.inputType = getKeyboardInputType()
        editText.addTextChangedListener(this)
        editText.onFocusChangeListener = this
        editText.setOnKeyListener(this)
        editText.setOnEditorActionListener(this)
    }

    @Suppress("RedundantOverride")
    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent?) {
        super.onInitializeAccessibilityEvent(event)
    }

    override fun getAccessibilityClassName(): CharSequence {
        return ""
    }

    /**
     * Derives a cell size from the first child and fits as many cells per row as the width allows.
     * For example, with a 300 px width, no padding, an xstep of 48 and 8 cells, the total is 384 >
     * 300. That gives cols = 6, width = 288 and rows = 2, so height = 2 * ystep. The method needs
     * at least one child because it reads child 0.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        MeasureSpec.getMode(widthMeasureSpec)
        var measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        MeasureSpec.getMode(heightMeasureSpec)
        val measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
        val count = childCount

        //get the margins of the first child and use them to center
        val first = getChildAt(0)
        val flp = first.layoutParams as MarginLayoutParams
        // The first child is measured without limits, and its size plus margins becomes the step
        // for every cell.
        first.measure(
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.UNSPECIFIED)
        )

        //here we get the full width of all of the children (not only those shown on the first line)
        val availableWidth = measuredWidth - (paddingLeft + paddingRight)
        val xstep = (first.measuredWidth + flp.leftMargin + flp.rightMargin)
        val ystep = (first.measuredHeight + flp.topMargin + flp.bottomMargin)
        val totalWidth = xstep * count
        val height: Int
        val width: Int
        if (totalWidth > availableWidth) {
            // At least one column, so a cell wider than the available width still gets a row of
            // its own.
            cols = maxOf(1, availableWidth / xstep)
            width = cols * xstep + paddingLeft + paddingRight
            // Rounds up, so a partly filled last row still counts as a row.
            rows = if (count % cols == 0) count / cols else count / cols + 1
            height = rows * ystep + paddingTop + paddingBottom
        } else {
            // Everything fits on one line; the width hugs the cells instead of filling the
            // available width.
            cols = availableWidth / xstep
            width = totalWidth + paddingLeft + paddingRight
            rows = 0
            height = ystep + paddingTop + paddingBottom
        }

        /*
          Calculate the sizes and measure modes for children.
         */
        val childWidthSpec = MeasureSpec.makeMeasureSpec(xstep, MeasureSpec.EXACTLY)
        // Every child is forced to exactly one step, margins included, so onLayout can place cells
        // by multiplying their measured size.
        val childHeightSpec = MeasureSpec.makeMeasureSpec(ystep, MeasureSpec.EXACTLY)
        var index = 0
        while (index < count) {
            val child = getChildAt(index)
            child.measure(childWidthSpec, childHeightSpec)
            index++
        }

        setMeasuredDimension(width, height)
    }

    /**
     * Places cells left to right in a grid of cols columns and starts a new row after each full
     * row. Positions start at 0 and leave out padding, because margins are already part of each
     * measured cell.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var childLeft: Int
        var childTop: Int
        val count = childCount
        var verticalPos = 0
        var horizontalPos = 0
        var leftOffset = 0
        var index = 0
        while (index < count) {
            val child = getChildAt(index)

            //center the last line
            if (rows > 1 && verticalPos == rows - 1 && horizontalPos == 0 && count % cols != 0) {
                var offset = child.measuredWidth * (count - index)
                offset /= 2
                leftOffset = (r - l) / 2 - offset
            }
            childLeft = child.measuredWidth * horizontalPos + leftOffset
            childTop = child.measuredHeight * verticalPos
            child.layout(
                childLeft, childTop,
                childLeft + child.measuredWidth,
                childTop + child.measuredHeight
            )
            if (horizontalPos < cols - 1) {
                horizontalPos++
            } else {
                verticalPos++
                horizontalPos = 0
            }
            index++
        }
    }

    /**
     * Maps inputType to a keyboard class and adds the password variation when maskInput is set.
     * Any value other than INPUT_TYPE_NUMBER or INPUT_TYPE_TEXT falls back to a plain number
     * keyboard.
     */
    private fun getKeyboardInputType(): Int {
        var type = InputType.TYPE_CLASS_NUMBER

        when (inputType) {
            INPUT_TYPE_NUMBER -> {
                if (maskInput) {
                    type = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                }
            }
            INPUT_TYPE_TEXT -> {
                type = InputType.TYPE_CLASS_TEXT
                if (maskInput) {
                    type = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
            }
        }

        return type
    }

    private fun openKeyBoard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput switches the keyboard's state, so a call made while the keyboard is
        // already showing can hide it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    private fun closeKeyBoard(windowToken: IBinder) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Attributes are read only when an AttributeSet is given. Otherwise the field defaults stay in
     * use, in raw pixels and without density scaling. Sizes given as attribute defaults are scaled
     * by the screen density.
     */
    private fun getAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val resources = context.resources
        val density = resources.displayMetrics.density
        var ta: TypedArray
        if (attrs != null) {
            ta = context.obtainStyledAttributes(attrs, R.styleable.VoucherCodeView, defStyleAttr, 0)
            itemWidth = ta.getDimension(
                R.styleable.VoucherCodeView_otview_item_width,
                DEFAULT_ITEM_WIDTH * density
            )
            itemHeight = ta.getDimension(
                R.styleable.VoucherCodeView_otview_item_height,
                DEFAULT_ITEM_HEIGHT * density
            )
            itemCount =
                ta.getInt(R.styleable.VoucherCodeView_otview_item_count, DEFAULT_ITEM_COUNT)
            itemSpace =
                ta.getDimension(R.styleable.VoucherCodeView_otview_item_space, DEFAULT_ITEM_SPACING * density)
            textSize = ta.getDimension(
                R.styleable.VoucherCodeView_otview_text_size,
                DEFAULT_TEXT_SIZE * density
            )
            maskInput = ta.getBoolean(R.styleable.VoucherCodeView_otview_mask_input, false)
            showCursor = ta.getBoolean(R.styleable.VoucherCodeView_otview_show_cursor, false)
            inputType = ta.getInt(R.styleable.VoucherCodeView_otview_input_type, INPUT_TYPE_TEXT)
            voucherCodeType = ta.getInt(R.styleable.VoucherCodeView_voucherCodeType, VOUCHER_CODE_TYPE_LIMITED)
            viewType = ta.getInt(R.styleable.VoucherCodeView_viewType, VIEW_TYPE_LINE)
            ta.recycle()
        }
    }

    /**
     * Records the touched cell on ACTION_UP so that the next text change is routed to it.
     * Returning false lets the EditText still handle the touch and take focus.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event != null) {
            if (event.action == MotionEvent.ACTION_UP && v != null) {
                currentFocus = v as EditText
            }
        }
        return false
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * A single non-blank character moves focus to the next cell. On the last cell in auto flow, it
     * closes the keyboard and fires completion 100 ms later if every cell is filled. A blank
     * character is wiped. The setText("") calls made here run this method again with empty text on
     * an empty cell, which matches no branch, so the recursion stops after one pass.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val indexOfCurrentFocus = getIndexOfCurrentFocus()

        if (s != null && s.length == 1) {
            if (s.isBlank()) {
                editTextList[indexOfCurrentFocus].setText("")
            } else
                if (indexOfCurrentFocus < itemCount - 1) { // check for last
                    // The focus move is posted so it runs after the current text change finishes;
                    // masked cells wait 25 ms instead of 1 ms.
                    val durationOfDelay: Long = if (maskInput) 25 else 1
                    // currentFocus advances at once, while the posted block uses the index
                    // captured before the move.
                    currentFocus = editTextList[indexOfCurrentFocus + 1]
                    postDelayed({
                        val editText = editTextList[indexOfCurrentFocus + 1]
                        editText.isEnabled = true
                        editText.requestFocus()
                    }, durationOfDelay)
                } else if(submitFlow == COMPLETION_FLOW_AUTO){
                    val windowToken = editTextList[indexOfCurrentFocus].windowToken
                    closeKeyBoard(windowToken)
                    postDelayed({
                        if (allInputEntered()) {
                                voucherCodeCompletionListener?.onComplete()
                        }
                    }, 100)
                }
        } else if(s != null && s.isEmpty() && editTextList[indexOfCurrentFocus].length() > 0 ){
            editTextList[indexOfCurrentFocus].setText("")
        }

    }

    override fun afterTextChanged(s: Editable?) {}

    /**
     * A focus jump of more than one cell, such as leaving cell 1 and gaining cell 4 (diff 3),
     * switches to waiting for Done. Only clear() and focus() switch back to automatic completion.
     * A view not in the list gives index -1.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val index = editTextList.indexOf(v)

        Log.d(TAG, "Focus changed : Index : $index , Focus : $hasFocus")

        if (hasFocus) {
            currentFocusindex = index
        } else {
            prevFocusIndex = index
        }

        val diff = currentFocusindex - prevFocusIndex
        val shouldGetCompleted = diff < -1 || diff > 1
        if (shouldGetCompleted) {
            submitFlow = COMPLETION_FLOW_WAIT_FOR_DONE
        }
    }

    /**
     * Handles delete only on key release. The first cell is just cleared. An empty cell moves
     * focus and currentFocus to the previous cell. A filled cell is cleared and keeps focus. The
     * delete release is consumed, and every other key or action returns false.
     */
    override fun onKey(viewClick: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null) {
            if (event.action == KeyEvent.ACTION_UP) {
                val indexOf = editTextList.indexOf(viewClick)
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (indexOf == 0) {
                        editTextList[indexOf].setText("")
                    } else if (editTextList[indexOf].length() == 0) {
                        currentFocus = editTextList[indexOf - 1]
                        editTextList[indexOf - 1].requestFocus()
                        editTextList[indexOf].setText("") // need to empty current digits
                    } else {
                        editTextList[indexOf].setText("") // need to empty current digits
                    }
                    return true
                }
            }
        }
        return false
    }

    private fun getIndexOfCurrentFocus(): Int {
        return editTextList.indexOf(currentFocus)
    }


    /**
     * Fires completion on Done in either flow, but only when every cell is filled. Returning false
     * leaves the default Done handling to the editor.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (allInputEntered()) {
                voucherCodeCompletionListener?.onComplete()

                val windowToken = editTextList[itemCount - 1].windowToken
                closeKeyBoard(windowToken)
            }
        }
        return false
    }

    /**
     * Whitespace counts as empty. With no cells at all, this returns true.
     */
    private fun allInputEntered(): Boolean {
        for (editText in editTextList) {
            val text = editText.text
            if (text.isBlank()) {
                return false
            }
        }
        return true
    }


    /**
     * get Editable value of all Fields.
     */
    val value: String
        get() {
            // Concatenates the cells in order; empty cells add nothing, so the result can be
            // shorter than itemCount.
            val sb = StringBuilder()
            for (et in editTextList) {
                sb.append(et.text.toString())
            }
            return sb.toString()
        }

    /**
     * Update ItemWidth
     */
    fun updateItemWidth(value: Float) {
        this.itemWidth = value
        // Resizes the shared params and reassigns them to every cell so each cell lays out again.
        lp.width = value.toInt()
        for (et in editTextList) et.layoutParams = lp
    }

    /**
     * update Item Height
     */
    fun updateItemHeight(value: Float) {
        this.itemHeight = value
        lp.height = value.toInt()
        for (et in editTextList) et.layoutParams = lp
    }

    /**
     * set itemCount
     *
     * @param value no of Items
     */
    fun updateItemCount(value: Int) {
        // Recreates all cells, which drops any entered text; typing starts again at the first.
        this.itemCount = value
        // value must be at least 1, because the first cell is read right after rebuilding.
        createChildViews()
        currentFocus = editTextList[0]
    }

    /**
     * update Item Spacing
     */
    fun updateItemSpacing(value: Float) {
        this.itemSpace = value
        val space = (value / 2).toInt()
        // Half the spacing goes on each side; for example, 8 gives 4 per side and 8 between
        // neighbours.
        lp.setMargins(space, space, space, space) // sets the margins to left, top, right and bottom
        for (et in editTextList) et.layoutParams = lp
    }

    /**
     * update Text Size
     */
    fun updateTextSize(value: Float) {
        this.textSize = value
        for (et in editTextList) {
            et.textSize = this.textSize
        }
    }

    /**
     * this will fire when all entries are filled.
     *
     * @param listener
     */
    fun setCompletionListner(listener: VoucherCodeCompletionListener) {
        this.voucherCodeCompletionListener = listener
    }

    /**
     * Empties every cell, then returns focus, completion flow and focus history to their starting
     * state.
     */
    fun clear() {
        for (editText in editTextList) {
            editText.setText("")
        }
        currentFocus = editTextList[0]
        currentFocus.requestFocus()
        submitFlow = COMPLETION_FLOW_AUTO
        currentFocusindex = 0
        prevFocusIndex = 0
    }

    /**
     * Same reset as clear() but keeps the entered text, and also opens the keyboard.
     */
    fun focus() {
        currentFocus = editTextList[0]
        currentFocus.requestFocus()
        submitFlow = COMPLETION_FLOW_AUTO
        currentFocusindex = 0
        prevFocusIndex = 0
        openKeyBoard()
    }

    interface VoucherCodeCompletionListener {
        fun onComplete()
    }


}
