/*
 * Static helpers that fill a price layout with an optional title, the charged price split into
 * integer and fraction, a per-interval label, a tinted footnote icon and an optional
 * struck-through original price. The three public methods differ only in the title and colours
 * they pass on to bindPriceViews, which does all the work.
 */
package de.talvovio.meincongstar.features.changetariff;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.shared.util.DrawableUtil;

public class ChangeTariffProductPriceViewAdapter {

    /**
     * Holds only static methods, so no instances are made.
     */
    private ChangeTariffProductPriceViewAdapter() {
    }

    public static void bindPrice(
            final View view,
            final ChangeTariffData.Price price,
            final @ColorInt int priceColor) {

        // No title is shown, and the footnote takes the same colour as the text.
        bindPriceViews(view, 0, null, price, priceColor, priceColor);
    }

    public static void bindPriceWithTitleRes(
            final View view,
            final int priceTitle,
            final ChangeTariffData.Price price,
            final @ColorInt int textColor,
            final @ColorInt int footnoteColor) {
        bindPriceViews(view, priceTitle, null, price, textColor, footnoteColor);
    }

    public static void bindPriceWithTitle(
            final View view,
            final String priceTitle,
            final ChangeTariffData.Price price,
            final @ColorInt int textColor,
            final @ColorInt int footnoteColor) {
        bindPriceViews(view, 0, priceTitle, price, textColor, footnoteColor);
    }

    private static void bindPriceViews(
            final View view,
            final int priceTitleRes,
            final String priceTitle,
            final ChangeTariffData.Price price,
            final @ColorInt int textColor,
            final @ColorInt int footnoteColor) {
        // A resource id wins over a string when both are given; with neither, the title view is
        // left untouched and keeps whatever visibility the layout gives it.
        if (priceTitleRes != 0 || priceTitle != null) {
            final TextView titleView = view.findViewById(R.id.change_tariff_product_price_title);
            if (priceTitleRes != 0) {
                titleView.setText(priceTitleRes, TextView.BufferType.SPANNABLE);
            } else {
                // Only a plain string title is made bold; a resource title keeps the styling of
                // its resource text.
                titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
                titleView.setText(priceTitle);
            }
            titleView.setTextColor(textColor);
            titleView.setVisibility(View.VISIBLE);
        }

        final TextView integerView = view.findViewById(R.id.change_tariff_product_price_integer);
        integerView.setText(price.getChargedPriceInteger());
        integerView.setTextColor(textColor);

        final TextView fractionView = view.findViewById(R.id.change_tariff_product_price_fraction);
        fractionView.setText(price.getChargedPriceFraction());
        fractionView.setTextColor(textColor);

        final TextView durationView = view.findViewById(R.id.change_tariff_product_price_duration);
        durationView.setTextColor(textColor);

        final ImageView footnoteView = view.findViewById(R.id.change_tariff_product_footnote);
        footnoteView.setImageDrawable(DrawableUtil.withColorTint(footnoteView.getDrawable(), footnoteColor));
        final Resources resources = view.getResources();

        // The duration label is the format argument of the per-interval resource string.
        durationView.setText(resources.getString(R.string.change_tariff_euros_per_interval, price.getDurationLabel()));

        final TextView originalView = view.findViewById(R.id.change_tariff_product_price_original);
        // The original-price view is hidden when that price is null or empty.
        if (TextUtils.isEmpty(price.getOriginalPriceString())) {
            originalView.setVisibility(View.GONE);
        } else {
            final String originalText = resources.getString(R.string.change_tariff_original_price, price.getOriginalPriceString());
            final Spannable spannable = new SpannableString(originalText);
            // The strike runs from the first occurrence of the original price to the end of the
            // text, so anything after it is struck too; for example, "statt 9,99 €" with "9,99"
            // gives start 6 and end 12, striking "9,99 €".
            final int strikeStart = originalText.indexOf(price.getOriginalPriceString());
            final int strikeEnd = originalText.length();
            spannable.setSpan(new StrikethroughSpan(), strikeStart, strikeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            originalView.setText(spannable);
            originalView.setTextColor(textColor);
            originalView.setVisibility(View.VISIBLE);
        }
    }

}
