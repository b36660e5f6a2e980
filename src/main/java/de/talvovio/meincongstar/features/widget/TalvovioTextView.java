/*
 * Renders text so that styled and linked spans use the app's own fonts and link handling. Every
 * setText call first makes sure the font provider is injected, including the calls made during
 * construction. Spanned text is then copied into a SpannableStringBuilder, StyleSpans become
 * CustomTypefaceSpans and URLSpans become DefensiveURLSpans. LinkMovementMethod is switched on
 * when clickable spans are present. Plain, unspanned text goes to the superclass unchanged.
 */
package de.talvovio.meincongstar.features.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.ArrowKeyMovementMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import de.talvovio.meincongstar.injection.Injector;
import de.talvovio.meincongstar.shared.ui.customviews.CustomFontProvider;
import de.talvovio.meincongstar.shared.util.CustomTypefaceSpan;
import de.talvovio.meincongstar.shared.util.DefensiveURLSpan;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Application wide TextView implementation. It takes care of Spannable Styles, URLSpans and makes
 * sure the correct Font is used for bold formatted texts.
 */
public class TalvovioTextView extends AppCompatTextView {

    /**
     * Stays null when no Injector can be found. Typeface replacement is then skipped, but URL
     * spans are still replaced.
     */
    @Inject
    CustomFontProvider fontProvider;

    public TalvovioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs the inherited text, such as text set from layout attributes, through the override
        // again once construction is done. An injection made during the super constructor survives
        // because this field has no initializer.
        setText(getText());
    }

    public TalvovioTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // setText is already called while the super constructor runs, before members are injected, so inject lazily here
        if (fontProvider == null) {
            Context context = getContext();
            Injector injector = Injector.fromContext(context);
            // The view's context may not provide an Injector, so the application context is the
            // fallback; if both fail, nothing is injected.
            if (injector == null) {
                injector = Injector.fromContext(context.getApplicationContext());
            }
            if (injector != null) {
                injector.inject(this);
            }
        }
        if (text instanceof Spanned) {
            // Working on a copy leaves the caller's Spanned untouched and gives a mutable buffer
            // for the span swaps below.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder((Spanned) text);
            if (fontProvider != null) {
                spannableStringBuilder = applyTypefaces(spannableStringBuilder);
            }
            replaceUrlSpans(spannableStringBuilder);
            setDefaultMovementMethodIfTextContainsLinks(spannableStringBuilder);
            super.setText(spannableStringBuilder, type);
        } else {
            // Non-spanned text leaves the movement method as it is.
            super.setText(text, type);
        }
    }

    // replaces all StyleSpans with CustomTypefaceSpans, using the bold font where the style is bold
    private SpannableStringBuilder applyTypefaces(SpannableStringBuilder spannableStringBuilder) {
        // Keyed by the (start, end) range, so StyleSpans over exactly the same range merge into
        // one CustomTypefaceSpan. For example, BOLD (1) and ITALIC (2) over 0..5 give one span
        // with style 3 and the bold typeface, while spans over 0..5 and 0..3 stay separate.
        Map<Pair<Integer, Integer>, CustomTypefaceSpan> lastSpansFromPos = new HashMap<>();
        Typeface boldTypeface = fontProvider.getBoldTypeface(getContext());
        Typeface defaultTypeface = fontProvider.getDefaultTypeface(getContext());

        // find all StyleSpans
        for (StyleSpan styleSpan : spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), StyleSpan.class)) {
            int style = styleSpan.getStyle();
            int start = spannableStringBuilder.getSpanStart(styleSpan);
            int end = spannableStringBuilder.getSpanEnd(styleSpan);
            Pair<Integer, Integer> startEnd = new Pair<>(start, end);

            CustomTypefaceSpan customTypefaceSpan = lastSpansFromPos.get(startEnd);
            if (customTypefaceSpan == null) {
                customTypefaceSpan = new CustomTypefaceSpan(null, style);
                spannableStringBuilder.setSpan(customTypefaceSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                // OR-ing keeps every style bit already collected for this range.
                customTypefaceSpan.setStyle(style | customTypefaceSpan.getStyle());
            }
            lastSpansFromPos.put(startEnd, customTypefaceSpan);
            // Decided from the merged style, so a range uses the bold typeface as soon as any of
            // its StyleSpans is bold.
            boolean isBold = (customTypefaceSpan.getStyle() & Typeface.BOLD) != 0;
            customTypefaceSpan.setTypeface(isBold ? boldTypeface : defaultTypeface);
            // The original StyleSpan is removed so only the custom span styles the range.
            spannableStringBuilder.removeSpan(styleSpan);
        }
        return spannableStringBuilder;
    }

    // Replaces URLSpans with DefensiveURLSpans
    private SpannableStringBuilder replaceUrlSpans(SpannableStringBuilder spannableStringBuilder) {
        // Each URLSpan is replaced over the same start and end by a DefensiveURLSpan that carries
        // the same URL and this view.
        for (URLSpan urlSpan : spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), URLSpan.class)) {
            int start = spannableStringBuilder.getSpanStart(urlSpan);
            int end = spannableStringBuilder.getSpanEnd(urlSpan);
            spannableStringBuilder.removeSpan(urlSpan);
            DefensiveURLSpan defensiveURLSpan = new DefensiveURLSpan(this, urlSpan.getURL());
            spannableStringBuilder.setSpan(defensiveURLSpan, start, end, 0);
        }
        return spannableStringBuilder;
    }

    private void setDefaultMovementMethodIfTextContainsLinks(SpannableStringBuilder spannableStringBuilder) {
        ClickableSpan[] clickableSpans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), ClickableSpan.class);
        // Only a null or ArrowKeyMovementMethod is replaced, so a movement method a caller set
        // explicitly is kept. LinkMovementMethod is what lets taps reach clickable spans.
        if (clickableSpans.length > 0 && isDefaultMovementMethod()) {
            this.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    // true if no movement method or only the default one is set
    private boolean isDefaultMovementMethod() {
        MovementMethod movementMethod = this.getMovementMethod();
        return movementMethod == null || movementMethod instanceof ArrowKeyMovementMethod;
    }
}
