package de.talvovio.meincongstar.features.resetpassword;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Draws the text as a row of underlined cells, one per character up to maxLength, instead of the
 * platform's own background and glyph layout.
 */
public class ConfirmationCodeEditText extends AppCompatEditText {

    /** the space between characters, in pixels */
    private float charSpacing = 24;

    /** the actual width of the displayed grid cell for one character, in pixels */
    private float charWidth = 0;

    /** number of characters in the editText/number of grid cells */
    private float maxLength = 4;

    /** the offset of the text baseline above the cell's underline */
    private float textBaselineOffset = 8;

    /** is the cursor currently visible? */
    private boolean cursorVisible = false;

    private View.OnClickListener onClickListener;

    private Paint linePaint;
    private Paint focusedLinePaint;
    private Paint textPaint;
    private Paint cursorPaint;

    /**
     * Created on the constructing thread, so timer callbacks posted through it run there and can
     * touch view state.
     */
    private final Handler handler = new Handler();
    private Timer blinkTimer = null;

    public ConfirmationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    private float[] measureCharWidths(CharSequence text){
        final float[] widths = new float[text.length()];
        textPaint.getTextWidths(text, 0, text.length(), widths);
        return widths;
    }

    /**
     * draws the grid cell of given {@code width} at {@code top}, {@code coordinateLeft} coordinates
     * if {@code item} is not null, draw the {@code item} in the grid cell
     * if {@code isCurrentCell} is true, draw a cursor if cursorVisible == true
     *
     * @param canvas
     * @param coordinateLeft left edge of the cell
     * @param coordinateTop vertical position of the cell's underline
     * @param item character to draw in the cell
     * @param isCurrentCell
     */
    private void drawCell(Canvas canvas, int coordinateLeft, int coordinateTop, Character item, float characterWidth, boolean isCurrentCell) {
        // The current cell's underline uses the thicker highlight-colored paint; all others use
        // the text color.
        canvas.drawLine(
                coordinateLeft,
                coordinateTop,
                coordinateLeft + charWidth,
                coordinateTop,
                isCurrentCell ? focusedLinePaint : linePaint
        );

        if (item != null){
            // first calculate the center of the cell
            final float charX = coordinateLeft + (charWidth / 2);

            // Centers the glyph horizontally: the cell center minus half the measured glyph width,
            // e.g. cell 100 and glyph 20 gives x = left + 40.
            canvas.drawText(
                    item.toString(),
                    charX - (characterWidth / 2),
                    coordinateTop - textBaselineOffset,
                    textPaint
            );
        }

        if (isCurrentCell && cursorVisible && hasFocus()) {
            // With a character the cursor sits just after it, e.g. cell 100 and glyph 20 gives
            // left + 63; on an empty cell it sits a quarter in, at left + 25.
            float cursorX = coordinateLeft + /* offset to the next cell if this is followed by a character ELSE offset to the middle of this cell */
                    (item != null ? (charWidth + characterWidth * 1.3f) / 2 : charWidth / 4);

                    canvas.drawLine(
                            cursorX,
                            coordinateTop - textBaselineOffset / 2,
                            cursorX,
                            (coordinateTop - textBaselineOffset / 2) - (getTextSize()),
                            cursorPaint
                    );
        }
    }

    private void drawDashSeparator(Canvas canvas, int gridWidth, int gridTop){
        final String dash = "-";
        final float[] widths = new float[1];
        textPaint.getTextWidths(dash, widths);
        final float dashWidth = widths[0];

        // For a one-character dash this is 0, so the range 0..1 draws the whole string.
        final int dashIndex = dash.length() / 2;
        // Centered over the full grid width, not over a cell gap, so it sits mid-row only when the
        // cell layout is symmetric.
        canvas.drawText(
                dash,
                dashIndex,
                dashIndex + 1,
                (gridWidth - dashWidth) / 2f + getPaddingLeft(),
                gridTop - textBaselineOffset,
                textPaint
        );
    }

    private void initialize(Context context, AttributeSet attrs) {
        // Removes the default background so only the drawn underlines show.
        setBackgroundResource(0);

        // Must run before initPaints and before any draw, since onDraw divides by maxLength and
        // uses the density-scaled offsets.
        readAttributes(context, attrs);
        initPaints();
        setupInteraction();
    }

    private void initPaints() {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(getCurrentTextColor());
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setStrokeWidth(2.5F);

        cursorPaint = new Paint(linePaint);
        cursorPaint.setColor(getHighlightColor());

        focusedLinePaint = new Paint(linePaint);
        focusedLinePaint.setColor(getHighlightColor());
        focusedLinePaint.setStrokeWidth(4.5f);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(getCurrentTextColor());
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextSize(getTextSize());
        textPaint.setTypeface(getTypeface());
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        float density = context.getResources().getDisplayMetrics().density;

        charSpacing *= density;
        textBaselineOffset *= density;
        // Reads android:maxLength directly from the raw attributes; without it the grid keeps 4
        // cells.
        maxLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", (int) maxLength);
    }

    private void onTextClick(View view) {
        // Every click moves the cursor to the end, so characters can only be added or removed at
        // the end.
        setSelection(getText().length());
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    private void setupInteraction() {
        // disable text selection actions (e.g. copy & paste)
        super.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                // Returning false stops the action mode, so no copy or paste menu appears.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                return false;
            }
        });

        //detect clicks on this text field to move the cursor to the end of the text
        super.setOnClickListener(this::onTextClick);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int gridWidth = getWidth() - getPaddingRight() - getPaddingLeft();

        // A negative spacing means the gaps are as wide as the cells: 4 cells in 280 px gives
        // 2*4-1 = 7 slots of 40 px each.
        if (charSpacing < 0)
            charWidth = gridWidth / ((2f * maxLength) - 1);
        else
            charWidth = (gridWidth - (charSpacing * (maxLength - 1))) / (maxLength);

        final int gridTop = getHeight() - getPaddingBottom();

        int startXCoordinate = getPaddingLeft();
        Editable text = getText();
        final int actualTextLength = text.length();
        final float[] textWidths = measureCharWidths(text);

        for (int i = 0; i < maxLength; i++) {
            final Character item = getText().length() > i ? text.charAt(i) : null;
            // The cell after the last character is current; once the field is full, the last cell
            // stays current.
            boolean isCurrentCell = (i == actualTextLength || (maxLength == actualTextLength && i == maxLength - 1.0f));

            // Empty cells get width 0, so textWidths is only indexed below the text length.
            float currentTextWidth = item == null ? 0 : textWidths[i];

            drawCell(
                    canvas,
                    startXCoordinate,
                    gridTop,
                    item,
                    currentTextWidth,
                    isCurrentCell
            );

            if (charSpacing < 0) {
                startXCoordinate += charWidth * 2;
            } else {
                startXCoordinate += (charWidth + charSpacing);
            }
        }

        drawDashSeparator(canvas, gridWidth, gridTop);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            this.cursorVisible = true;
            invalidate();

            startBlinkTimer();
        } else {
            // actually disable the blinking cursor
            if (blinkTimer != null) {
                // Cancelling and clearing the field lets the next focus gain start a new timer.
                blinkTimer.cancel();
                blinkTimer = null;
            }

            // Leaves the cursor hidden when focus is lost, even if the last toggle had shown it.
            cursorVisible = false;
            invalidate();
        }
    }

    private void startBlinkTimer() {
        // Only one timer is kept, so repeated focus gains do not stack blink tasks.
        if (blinkTimer == null) {
            blinkTimer = new Timer(false);
            final TimerTask timerTask = new TimerTask() {

                private void toggleCursor(){
                    cursorVisible = !cursorVisible;
                    invalidate();
                }

                @Override
                public void run() {
                    // Timer tasks run on a background thread; the toggle is posted to the
                    // handler so the field and invalidate are touched on the handler's thread.
                    handler.post(this::toggleCursor);
                }
            };

            // Flips the cursor every 500 ms after a 500 ms delay.
            blinkTimer.schedule(timerTask, 500, 500);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (hasFocus()) {
            cursorVisible = true;
            startBlinkTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (blinkTimer != null) {
            blinkTimer.cancel();
            blinkTimer = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * always throws; custom selection action modes are not supported
     */
    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
        // Forbidden because setupInteraction installs a callback that blocks copy and paste, and a
        // replacement would undo that.
        throw new RuntimeException("setCustomSelectionActionModeCallback() not supported.");
    }

    /**
     * Sets a click listener that is notified after a click has moved
     * the cursor to the end of the text.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
    }
}
