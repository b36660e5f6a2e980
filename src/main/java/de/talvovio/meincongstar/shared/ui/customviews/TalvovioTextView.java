/*
 * Extends the compat text view so that styled text is rewritten before display. Bold and italic
 * spans become typeface spans that use fonts from the injected provider, URL spans become
 * DefensiveURLSpan instances, and link movement is switched on when the text holds clickable
 * spans. Every Spanned text passes through the setText override, and the constructor runs it once
 * more after injection.
 */
package de.talvovio.meincongstar.shared.ui.customviews;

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

import de.talvovio.meincongstar.shared.util.CustomTypefaceSpan;
import de.talvovio.meincongstar.shared.util.DefensiveURLSpan;
import de.talvovio.meincongstar.shared.util.ViewUtility;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class TalvovioTextView extends AppCompatTextView {

    @Inject
    public CustomFontProvider fontProvider;

    public TalvovioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The super constructor may already have called the setText override while fontProvider
        // was still null, so typefaces were skipped. Re-setting the current text after injection
        // applies them.
        ViewUtility.inject(this);
        setText(getText());
    }

    /**
     * Only the default states (no movement method, or the arrow-key one) may be replaced, so a
     * movement method chosen elsewhere is kept.
     */
    private boolean isLinkMovementAllowed() {
        MovementMethod movementMethod = getMovementMethod();
        return movementMethod == null || movementMethod instanceof ArrowKeyMovementMethod;
    }

    /**
     * Replaces each StyleSpan with a CustomTypefaceSpan over the same range, choosing the bold
     * font when the style has the BOLD bit set.
     */
    private SpannableStringBuilder applyCustomTypefaces(SpannableStringBuilder spanText) {
        Map<Pair<Integer, Integer>, CustomTypefaceSpan> processedSpans = new HashMap<>();

        Typeface boldFont = fontProvider.getBoldTypeface(getContext());
        Typeface regularFont = fontProvider.getRegularTypeface(getContext());

        for (StyleSpan spanToReplace: spanText.getSpans(0, spanText.length(), StyleSpan.class)) {
            int style = spanToReplace.getStyle();

            int spanStart = spanText.getSpanStart(spanToReplace);
            int spanEnd = spanText.getSpanEnd(spanToReplace);
            Pair<Integer, Integer> position = new Pair<>(spanStart, spanEnd);

            // Style spans covering the same range are merged into one typeface span
            CustomTypefaceSpan processedSpan = processedSpans.get(position);
            if (processedSpan == null) {
                // The typeface starts as null and is set a few lines below, once the style is
                // final for this pass.
                processedSpan = new CustomTypefaceSpan(null, style);
                spanText.setSpan(processedSpan, spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                processedSpans.put(position, processedSpan);
            } else {
                // Example: BOLD (1) and ITALIC (2) on the same range combine to 3. The bold bit is
                // set, so the bold font is used.
                int combinedStyle = style | processedSpan.getStyle();
                processedSpan.setStyle(combinedStyle);
            }

            Typeface selectedTypeface = (processedSpan.getStyle() & Typeface.BOLD) != 0 ? boldFont : regularFont;
            processedSpan.setTypeface(selectedTypeface);

            // The original span is removed so its style does not also apply on top of the custom
            // typeface.
            spanText.removeSpan(spanToReplace);
        }

        return spanText;
    }

    private void replaceUrlSpans(SpannableStringBuilder text) {
        for (URLSpan spanToReplace: text.getSpans(0, text.length(), URLSpan.class)) {
            int spanStart = text.getSpanStart(spanToReplace);
            int spanEnd = text.getSpanEnd(spanToReplace);
            text.removeSpan(spanToReplace);
            // The replacement keeps the URL and range but uses flag 0 instead of the original span
            // flags.
            text.setSpan(new DefensiveURLSpan(spanToReplace.getURL()), spanStart, spanEnd, 0);
        }
    }

    private void setDefaultMovementMethodIfTextContainsLinks(SpannableStringBuilder text) {
        // Any ClickableSpan counts, not only URL spans.
        boolean textContainsLinks = text.getSpans(0, text.length(), ClickableSpan.class).length > 0;
        if (textContainsLinks && isLinkMovementAllowed()) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        if (text instanceof Spanned) {
            // Works on a new builder, so the spans of the caller's text are not altered.
            SpannableStringBuilder processedText = new SpannableStringBuilder((Spanned) text);
            if (fontProvider != null) {
                processedText = applyCustomTypefaces(processedText);
            }
            replaceUrlSpans(processedText);
            setDefaultMovementMethodIfTextContainsLinks(processedText);
            super.setText(processedText, type);
        } else {
            // Plain text such as a String carries no spans and passes through unchanged.
            super.setText(text, type);
        }
    }
}
