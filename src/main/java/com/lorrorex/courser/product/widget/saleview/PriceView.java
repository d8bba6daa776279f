package com.lorrorex.courser.product.widget.saleview;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows a price with its currency symbol in front, e.g. "¥99.00". The symbol is drawn smaller
 * than the amount; an original (crossed) price is drawn with a strike-through line.
 */
public class PriceView extends AppCompatTextView {

    /** Size of the symbol relative to the amount. */
    private static final float SYMBOL_SIZE = 0.7f;

    public PriceView(Context context) {
        super(context);
    }

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param price         the amount, already formatted (or a word such as "free")
     * @param symbol        the currency symbol put before the amount; may be empty
     * @param strikeThrough true for an original price shown crossed out
     */
    public void setPrice(String price, String symbol, boolean strikeThrough) {
        String amount = price == null ? "" : price;
        String prefix = symbol == null ? "" : symbol;
        SpannableString text = new SpannableString(prefix + amount);
        if (!TextUtils.isEmpty(prefix)) {
            text.setSpan(new RelativeSizeSpan(SYMBOL_SIZE), 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (strikeThrough) {
            setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            setPaintFlags(getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        setText(text);
    }
}
