/*
 * An EditText that shows the string stored in its view tag as a fixed prefix before the typed
 * text. On the first measure it shifts the text right by the prefix's pixel width, and on every
 * draw it paints the prefix into the space that shift left free.
 */
package com.caltelix.nettv.nettvapp.ott.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class PrefixEditText extends AppCompatEditText {

    /**
     * Set to -1 until the prefix has been measured, then it holds the original compound left
     * padding, which is also the x position where the prefix is drawn.
     */
    float mOriginalLeftPadding = -1;

    public PrefixEditText(Context context) {
        super(context);
    }

    public PrefixEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrefixEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This runs after every measure pass, but the sentinel check inside means the padding is
        // widened only once.
        calculatePrefix();
    }

    private void calculatePrefix() {
        if (mOriginalLeftPadding == -1) {
            // The tag must be a String; a null tag throws here when its length is read.
            String prefix = (String) getTag();
            float[] widths = new float[prefix.length()];
            getPaint().getTextWidths(prefix, widths);
            float textWidth = 0;
            for (float w : widths)
                textWidth += w;
            // The old padding is saved before it is overwritten, so the prefix can be drawn where
            // the text used to begin.
            mOriginalLeftPadding = getCompoundPaddingLeft();
            // For example, glyph widths 8, 8 and 6 with a left padding of 10 give a new left
            // padding of 32.
            setPadding((int) (textWidth + mOriginalLeftPadding), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String prefix = (String) getTag();
        canvas.drawText(prefix, mOriginalLeftPadding, getLineBounds(0, null), getPaint());
    }
}
