package de.talvovio.meincongstar.shared.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import de.talvovio.meincongstar.shared.ui.customviews.CustomFontProvider;

import javax.inject.Inject;

/**
 * Utility for the custom font.
 */
public class FontUtil {

    /** Font provider of the application. */
    private final CustomFontProvider fontProvider;

    /**
     * Constructor.
     *
     * @param fontProvider Reference to the font provider which should be used for obtaining the
     *                     typeface.
     */
    @Inject
    public FontUtil(CustomFontProvider fontProvider) {
        this.fontProvider = fontProvider;
    }

    /**
     * Builds a small string object that fulfills all requirements to render a text in custom font.
     *
     * @param text Text to be rendered in custom font.
     *
     * @return {@link SpannableString} with correct font.
     */
    public SpannableString buildCustomFontText(Context context, String text) {
        // Null or empty text gives an empty spannable without loading the typeface.
        if (TextUtils.isEmpty(text)) {
            return SpannableString.valueOf("");
        }

        Typeface typeface = fontProvider.getTalvovioTypeface(context);
        // The span covers the whole text exclusively, so text inserted at either edge does not get
        // the font.
        CustomTypefaceSpan customTypefaceSpan = new CustomTypefaceSpan(typeface, 0);
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(customTypefaceSpan, 0, spannableString.length(),
            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Applies the custom font to an existing text view by resetting its own text to a new spannable
     * string.
     */
    public void applyCustomFont(TextView textView) {
        CharSequence text = textView.getText();
        // toString() drops the existing spans before the font span is applied.
        textView.setText(buildCustomFontText(textView.getContext(), text.toString()));
    }
}
