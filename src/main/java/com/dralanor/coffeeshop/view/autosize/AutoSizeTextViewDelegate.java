/*
 * Fits a TextView's text into its width and into at most maxLines lines. scaleText measures with a
 * copy of the view's Paint. Text that fits on one line at the default size gets that size.
 * Otherwise it tries sizes upward one pixel at a time from a floor of 10dp, wrapping the words at
 * each size, and settles one step below the first size that needs too many lines. If the text is
 * too long even at the floor, it uses the floor size and cuts the text, ending it with "...".
 * hasBeenResized stops repeat work across calls, and a text change or restore() clears it.
 */
package com.dralanor.coffeeshop.view.autosize;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.dralanor.coffeeshop.view.R;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class AutoSizeTextViewDelegate {
    private static final int TEXT_SIZE_INCREMENT_STEP = 1;


    private final TextView textView;
    private final Context context;
    private int maxLines = 1;
    private Paint mTestPaint;
    private float minimumTextSize;
    private float defaultTextSize;
    /**
     * Set once a size is chosen; while it is true, scaleText returns at once.
     */
    private boolean hasBeenResized = false;


    public AutoSizeTextViewDelegate(final TextView textView) {
        this(textView, null);
    }


    public AutoSizeTextViewDelegate(final TextView textView, final AttributeSet attrs) {
        this.textView = textView;
        context = textView.getContext();

        initialize();

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AutoSizeTextView, 0, 0);
            try {
                // Number of lines allowed; 1 when the attribute is absent.
                maxLines = a.getInteger(R.styleable.AutoSizeTextView_maxLines, 1);
            } catch (NullPointerException ex) {
                maxLines = 1;
            } finally {
                a.recycle();
            }
        }
    }


    /**
     * Greedy word wrap on single spaces. A word joins the current line while the joined text
     * measures strictly under desiredWidth at the paint's current size. The word that would reach
     * that width starts the next line.
     */
    private List<String> createListOfLines(String text, int desiredWidth) {
        StringTokenizer stringTokenizer = new StringTokenizer(text, " ");
        List<String> texts = new ArrayList<String>();
        String currentText = "";
        String nextWord;
        boolean firstWord = true;
        while (stringTokenizer.hasMoreTokens()) {
            nextWord = stringTokenizer.nextToken();
            String separator = firstWord ? "" : " ";
            if (mTestPaint.measureText(currentText + separator + nextWord) < desiredWidth) {
                currentText += separator + nextWord;
            } else {
                texts.add(currentText);
                currentText = nextWord;
            }
            firstWord = false;
        }
        // Adds the last line; an empty text gives one
        // empty line.
        if (texts.size() == 0 || currentText.length() > 0) {
            texts.add(currentText);
        }
        return texts;
    }

    /**
     * Sums the lengths of the first maxLines lines, without the spaces between them. With fewer
     * lines than maxLines, all the lines are summed.
     */
    private int getCharCountForEllipsis(List<String> lines) {
        int returnInteger = 0;
        try {
            for (int i = 0; i < maxLines && i < lines.size(); i++) {
                returnInteger += lines.get(i).length();
            }
        } catch (NullPointerException e) {
            // Keep the count gathered so far
        }
        return returnInteger;
    }


    private void initialize() {
        // Floor of 10dp in pixels: density 1.5 gives 15, density 2 gives 20.
        this.minimumTextSize = (float)Math.floor(10 * context.getResources().getDisplayMetrics().density);
        mTestPaint = new Paint();
        // The copied paint measures with the view's typeface. defaultTextSize is the size at
        // construction and is not updated afterwards.
        mTestPaint.set(textView.getPaint());
        defaultTextSize = textView.getTextSize();
    }


    private void scaleText(String text, int availableWidth) {
        // A zero width means the view has not been laid out yet, so there is nothing to fit
        // against.
        if (hasBeenResized || textView.getWidth() <= 0 || "".equals(text)) {
            return;
        }

        // Uses the content width: 300 wide with 16 padding on each side leaves 268.
        availableWidth = availableWidth - textView.getPaddingLeft() - textView.getPaddingRight();

        // Measure with the default text size
        mTestPaint.setTextSize(defaultTextSize);

        // Text fits on a single line at the default size
        if (mTestPaint.measureText(text) <= availableWidth) {
            setTextSize(defaultTextSize);
            hasBeenResized = true;
            return;
        }

        //Do not scale the text
        if (textView.getTextSize() <= minimumTextSize) {
            hasBeenResized = true;
            return;
        }

        //increase the text size if need be
        float textSize = 0;
        // textSize is the step above the floor, so the loop tries floor, floor+1 and so on up to
        // the view's current size. Example: floor 20, current size 30, maxLines 2; if 24px first
        // wraps into 3 lines, 23px is chosen. If every size fits, nothing is set and
        // hasBeenResized stays false.
        while (minimumTextSize + textSize <= textView.getTextSize()) {
            mTestPaint.setTextSize(minimumTextSize);


            List<String> textLines;

            // Compares the whole text at the floor size with the room in maxLines lines; if even
            // that overflows, the else branch truncates.
            if (mTestPaint.measureText(text) < (maxLines * availableWidth)) {
                // Prepare new TextSize
                mTestPaint.setTextSize(minimumTextSize + textSize);

                // Split text in lines
                textLines = createListOfLines(text, availableWidth);

                // Too many lines at this size
                if (textLines.size() > maxLines) {
                    // Adjust textSize for new text
                    if (textSize == 0) {
                        // The minimum size, in pixels like the
                        // else branch.
                        setTextSize(minimumTextSize);
                        // Keeps what the first maxLines lines hold, less three characters, and
                        // adds "...".
                        text = text.substring(0, Math.max(0, getCharCountForEllipsis(textLines) - 3)) + "...";
                        textView.setText(text);
                    } else {
                        // One step back is the last size whose lines fitted.
                        setTextSize(minimumTextSize + (textSize-TEXT_SIZE_INCREMENT_STEP));
                    }
                    hasBeenResized = true;

                    textView.invalidate();
                    return;
                }
            } else {
                // Split text in lines
                textLines = createListOfLines(text, availableWidth);

                setTextSize(minimumTextSize);
                // Keeps as many characters as the first maxLines lines hold, then limits the view
                // to maxLines lines.
                text = text.substring(0, getCharCountForEllipsis(textLines))+"...";
                textView.setText(text);
                textView.setLines(maxLines);
                hasBeenResized = true;
                textView.invalidate();
                return;
            }

            textSize += TEXT_SIZE_INCREMENT_STEP;
        }
    }

    private void setTextSize(float validatedSize) {
        // AutoSize views take the internal route, so the size their callers saved is not
        // overwritten.
        if (textView instanceof AutoSize) {
            ((AutoSize) textView).setTextSizeInternal(validatedSize);
        } else {
            // Size is in pixels
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, validatedSize);
        }
    }


    /**
     * Reports the spec width and the height the view's super.onMeasure already measured, so
     * callers must run that first.
     */
    public MeasuredDimensions onMeasure(final int widthMeasureSpec, final int heigthMeasureSpec) {
        int availableWidth = View.MeasureSpec.getSize(widthMeasureSpec);

        final int measuredHeight = textView.getMeasuredHeight();


        if (!hasBeenResized) {
            scaleText(textView.getText().toString(), availableWidth);
        }

        return new MeasuredDimensions(availableWidth, measuredHeight);
    }


    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Rescales only on an actual change, and only while no size has been chosen.
        if (w != oldw || h != oldh) {
            scaleText(textView.getText().toString(), w);
        }
    }


    public void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        hasBeenResized = false;
        scaleText(text.toString(), textView.getWidth());
    }


    public void restore() {
        // Allows the next onMeasure to fit again; the view itself resets its text size.
        hasBeenResized = false;
    }


    /**
     * Width and height pair returned to the view for setMeasuredDimension.
     */
    public static class MeasuredDimensions {
        private final int width;
        private final int height;


        public MeasuredDimensions(final int width, final int height) {
            this.width = width;
            this.height = height;
        }


        public int getHeight() {
            return height;
        }


        public int getWidth() {
            return width;
        }
    }
}
