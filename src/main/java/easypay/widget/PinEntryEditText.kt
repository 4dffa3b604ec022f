/*
 * Draws a PIN entry field as numberOfFields separate boxes, each showing one typed character, with
 * a blinking line and box outline in the first empty box while the view has focus. Changing
 * numberOfFields rebuilds the length filter, so input can never be longer than the number of
 * boxes. When the text reaches that length, the listener's return value decides whether the soft
 * keyboard is hidden. onMeasure sets singleFieldWidth, and every box position in onDraw is derived
 * from it. Both cursor draws share lastCursorChangeState and cursorCurrentVisible, so they blink
 * together, and each draw schedules the next redraw.
 */
package easypay.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.text.InputFilter
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import paytm.assist.easypay.easypay.R

class PinEntryEditText : AppCompatEditText {


    private var defaultWidth = 0
    private var charLength = 0
    var numberOfFields: Int = 6
        set(value) {
            field = value
            limitCharsToNoOfFields()
            invalidate()
        }
    private var singleFieldWidth: Int = 0
    var lineThickness: Float = 0f
        set(value) {
            field = value
            // cursorThickness is read through its getter here, so the cursor stroke follows the
            // new lineThickness.
            cursorPaint.strokeWidth = cursorThickness
            invalidate()
        }
    var cursorPaintColor: Int = 0
        set(value) {
            field = value
            cursorPaint.color = value
            invalidate()
        }
    private var textPaint = Paint()
    private var cursorPaint = Paint()
    private var squareCursorPaint = Paint()
    private var lastCursorChangeState: Long = 0
    private var cursorCurrentVisible: Boolean = false
    private var cursorTimeout: Long = 0
    private var cornerRadius: Float = 4f
        set(value) {
            field = value
            invalidate()
        }
    var isCustomBackground = false
        set(value) {
            // Passing false replaces the background with the white color resource; passing true
            // leaves the current background as it is.
            if (!value) {
                setBackgroundResource(R.color.white)
            }
            field = value
        }
    var cursorThickness: Float = 0f
        get() {
            val cursorBonus = lineThickness * 0.7f
            return lineThickness + cursorBonus
        }

    var onTextCompleteListener: OnTextCompleteListener? = null
    var fieldBgColor = 0
        set(value) {
            field = value
            fieldBgPaint.color = value
            fieldBgPaint.strokeWidth = 1f
            invalidate()
        }
    var fieldBgPaint = Paint()
    private var cursorPadding = 0f

    interface OnTextCompleteListener {

        /**
         * Return true to have the keyboard hidden after the last box is filled.
         */
        fun onTextComplete(text: String): Boolean
    }

    constructor(context: Context) : super(context) {
        initField()
    }

    /**
     * Defaults are set first so that XML attributes, read in initParams, can override them.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initField()
        initParams(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initField()
        initParams(attrs)
    }

    private fun initParams(attr: AttributeSet?) {
        // The typed array is recycled in finally even if reading an attribute throws.
        val a = context.theme.obtainStyledAttributes(attr, R.styleable.PinEntryEditText, 0, 0)
        try {
            numberOfFields = a.getInt(R.styleable.PinEntryEditText_noOfFields, numberOfFields)
            isCustomBackground = a.getBoolean(R.styleable.PinEntryEditText_isCustomBackground, false)
            cornerRadius = a.getDimension(R.styleable.PinEntryEditText_cornerRadius, cornerRadius)
        } finally {
            a.recycle()
        }
    }

    private fun initField() {
        // Default width of one box, so the desired view width is 62dp times numberOfFields.
        defaultWidth = dpToPx(62f).toInt()
        numberOfFields = 6
        lineThickness = dpToPx(1f)
        cursorPaintColor = ContextCompat.getColor(context, R.color.blue_00ade6)
        textPaint = Paint()
        cursorPaint = Paint()
        // With -1, the first blink check sees an elapsed time above the timeout and flips the
        // initial true visibility.
        lastCursorChangeState = -1L
        cursorCurrentVisible = true
        cursorTimeout = 500L
        cursorThickness = lineThickness
        fieldBgPaint = Paint()
        limitCharsToNoOfFields()

        maxLines = 1
        textPaint.color = ContextCompat.getColor(context, R.color.black)
        textPaint.textSize = textSize
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.style = Paint.Style.FILL
        cursorPaint = Paint()

        cursorPaint.color = cursorPaintColor
        cursorPaint.strokeWidth = cursorThickness
        squareCursorPaint = Paint()
        squareCursorPaint.color = cursorPaintColor
        squareCursorPaint.strokeWidth = 3f
        squareCursorPaint.style = Paint.Style.STROKE

        fieldBgPaint.style = Paint.Style.STROKE
        fieldBgPaint.strokeWidth = 1f
        fieldBgPaint.color = resources.getColor(R.color.gray)
        cursorPadding = dpToPx(5F)
    }

    /**
     * Resolves the width from the measure spec: AT_MOST caps the desired size at the space
     * available, and EXACTLY takes the parent's size.
     */
    private fun getViewWidth(desiredWidth: Int, widthMeasureSpec: Int): Int {
        var width: Int
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        when (widthMode) {
            MeasureSpec.AT_MOST -> {
                width = Math.min(desiredWidth, widthSize)
            }
            MeasureSpec.UNSPECIFIED -> width = desiredWidth
            MeasureSpec.EXACTLY -> width = widthSize
            else -> width = desiredWidth
        }
        return width
    }

    private fun getViewHeight(desiredHeight: Int, heightMeasureSpec: Int): Int {
        var height: Int
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        when (heightMode) {
            MeasureSpec.AT_MOST -> {
                height = Math.min(desiredHeight, heightSize)
            }
            MeasureSpec.UNSPECIFIED -> height = desiredHeight
            MeasureSpec.EXACTLY -> height = heightSize
            else -> height = desiredHeight
        }
        return height
    }

    private val defaultDistanceInBetween: Float
        get() = (singleFieldWidth / (numberOfFields - 1)).toFloat()

    private fun dpToPx(dp: Float): Float {
        return dp * Resources.getSystem().displayMetrics.density
    }

    private fun limitCharsToNoOfFields() {
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(numberOfFields))
    }

    private fun drawCursor(canvas: Canvas?, x: Float, y1: Float, y2: Float, paint: Paint) {
        // Flips visibility once more than cursorTimeout ms have passed since the last flip, so the
        // cursor blinks at 500 ms intervals.
        if (System.currentTimeMillis() - lastCursorChangeState > cursorTimeout) {
            cursorCurrentVisible = !cursorCurrentVisible
            lastCursorChangeState = System.currentTimeMillis()
        }
        if (cursorCurrentVisible)
            canvas?.drawLine(x, y1 + 5f, x, y2 - 5f, paint)
        // Schedules another draw so the blink continues while no input arrives.
        postInvalidateDelayed(cursorTimeout)
    }

    private fun drawSquareCursor(canvas: Canvas?, paddedX1: Float, paddedY1: Float, paddedX2: Float, paddedY2: Float, paint: Paint) {

        if (System.currentTimeMillis() - lastCursorChangeState > cursorTimeout) {
            cursorCurrentVisible = !cursorCurrentVisible
            lastCursorChangeState = System.currentTimeMillis()
        }
        if (cursorCurrentVisible)
            drawRect(canvas, paddedX1, paddedY1, paddedX2, paddedY2, paint)
        postInvalidateDelayed(cursorTimeout)
    }

    private fun getCharAt(i: Int): Char? {
        return text?.getOrNull(i)
    }

    private fun drawRect(canvas: Canvas?, paddedX1: Float, paddedY1: Float, paddedX2: Float, paddedY2: Float, paint: Paint) {
        // The float-coordinate drawRoundRect overload needs API 21, so older devices use the RectF
        // overload instead.
        if (cornerRadius > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            canvas?.drawRoundRect(paddedX1, paddedY1, paddedX2, paddedY2, cornerRadius, cornerRadius, paint)
        } else {
            val rectangle = RectF(paddedX1, paddedY1, paddedX2, paddedY2)
            canvas?.drawRoundRect(rectangle, cornerRadius, cornerRadius, paint)
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: at density 2, defaultWidth is 124, so 6 fields want 744px; under AT_MOST 600
        // the width becomes 600, each box 100, and the desired height becomes 100.
        val desiredWidth = defaultWidth * numberOfFields
        val calculatedWidth = getViewWidth(desiredWidth, widthMeasureSpec)
        singleFieldWidth = calculatedWidth / numberOfFields // input box width
        val calculatedHeight = getViewHeight(singleFieldWidth, heightMeasureSpec)
        setMeasuredDimension(calculatedWidth, calculatedHeight)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Keeps the caret pinned at the end of the text, so input can only be appended or deleted
        // from the end.
        text?.let {
            setSelection(it.length)
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        charLength = text?.length ?: 0
        // Fires each time the length reaches numberOfFields, including again after a deletion
        // followed by retyping.
        if (text?.length == numberOfFields) {
            val shouldCloseKeyboard = onTextCompleteListener?.onTextComplete(text.toString()) ?: false
            if (shouldCloseKeyboard) {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(windowToken, 0)
            }
        }

    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {

        (0 until numberOfFields).forEach {
            // Example with box width 100 and padding 10: box 2 starts at x1 200, runs from 210 to
            // 285, and is 75 tall, centred vertically on height / 2.
            val x1 = it * singleFieldWidth
            val padding = defaultDistanceInBetween / 2
            val paddedX1 = x1 + padding
            val paddedX2 = x1 + singleFieldWidth - padding - 5f

            val squareHeight = paddedX2 - paddedX1
            val paddedY1 = (height / 2) - (squareHeight / 2)
            val paddedY2 = (height / 2) + (squareHeight / 2)
            val textX = (paddedX2 - paddedX1) / 2 + paddedX1
            // Moves the text baseline down by a quarter of the text size, plus 10px at the draw
            // call, so glyphs sit near the box centre.
            val textY = ((paddedY2 - paddedY1) / 2) + paddedY1 + (textPaint.textSize / 4)
            val character: Char? = getCharAt(it)
            drawRect(canvas, paddedX1, paddedY1, paddedX2, paddedY2, fieldBgPaint)
            character?.let {
                canvas?.drawText(it.toString(), textX, textY + 10, textPaint) //draw text
            }

            if (this.hasFocus()) {
                val length = text?.length ?: 0
                // Only the box whose index equals the text length gets the cursor, so none is
                // drawn once all boxes are filled.
                if (it == length) {
                    val cursorY1 = paddedY1 + cursorPadding
                    val cursorY2 = paddedY2 - cursorPadding
                    // The line is inset from the box by cursorPadding plus 1px at each end, then
                    // by another 5px inside drawCursor.
                    drawCursor(canvas, textX, cursorY1 + 1f, cursorY2 - 1f, cursorPaint)
                    drawSquareCursor(canvas, paddedX1, paddedY1, paddedX2, paddedY2, squareCursorPaint)
                }
            }

        }
    }
}
