package de.talvovio.meincongstar.shared.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.IconMarginSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pixplicity.htmlcompat.HtmlCompat;

import de.talvovio.meincongstar.core.tracking.Tracking;
import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.shared.tracking.TrackingEventType;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import org.xml.sax.Attributes;

/**
 * helper class to parse HTML strings to spanned native Android strings
 */
public final class HtmlHelper {

    private HtmlHelper() {
        // it's a utility class so make this private
        // in order to prevent instance creation
    }

    public static Spanned fromHtml(String source, Context context) {
        // Flags 0 pass no extra parse options to HtmlCompat.
        return fromHtmlWithImageSize(source, context, 0);
    }

    public static Spanned fromHtmlWithImageSize(String source, Context context, int flags) {
        final ResourceImageGetter imageGetter = new ResourceImageGetter(context);
        // Images in the HTML are resolved to app drawables by ResourceImageGetter.
        return HtmlCompat.fromHtml(context, source, flags, imageGetter);
    }

    /**
     * Extracts the URL path, but without leading '/'.
     *
     * @param url the URL
     * @return the path of the URL without a leading slash, or the passed string if it is not a valid URL
     */
    private static String extractPath(final String url) {
        try {
            final String path = new URL(url).getPath();
            // may want to cut off any leading slash character
            if (path.startsWith("/")) {
                return path.substring(1);
            } else {
                return path;
            }
        } catch (MalformedURLException e) {
            // not a valid URL: return it untreated.
            return url;
        }
    }

    public static Drawable createExternalLinkIcon(Context context, float size, int color) {
        Drawable externalLinkIcon = ButtonStyler.getDrawable(context, R.drawable.ic_external_tintable);

        // A color of 0 means no tint; the icon keeps its own colors.
        if (color != 0) {
            externalLinkIcon = ButtonStyler.tintDrawable(externalLinkIcon, color);
        }

        int iconSize = (int) size;
        // A square icon whose side length is the given size truncated to whole pixels.
        externalLinkIcon.setBounds(0, 0, iconSize, iconSize);
        return externalLinkIcon;
    }

    /**
     * Searches for url spans and applies clickable spans for those urls on the passed text view.
     *
     * @param textView          the <code>TextView</code> to which the <code>ClickableSpan</code>s should be applied to
     * @param externalUrls      the ExternalUrls instance
     * @param linkColor         the foreground color the linked parts should be tinted in
     * @param spanned           the text. Possibly not the text of the passed textView.
     * @param external          true if this was called to generate an external link
     * @param addExternalIcon   true if the "{{external-link}}" placeholders should be replaced by an external link icon
     * @param viewAndEventTracking view and tracking instance so that navigation targets can be tracked.
     * @return the URL span applied <code>SpannableStringBuilder</code> instance
     */
    public static SpannableStringBuilder applyClickableLinks(TextView textView, final ExternalUrls externalUrls, int linkColor, Spanned spanned, final boolean external, boolean addExternalIcon, Tracking viewAndEventTracking) {
        final Context context = textView.getContext();

        final SpannableStringBuilder spanBuilder = new SpannableStringBuilder(spanned);

        // Each URLSpan is swapped for a ClickableSpan over the same range, so clicks reach
        // externalUrls and tracking instead of the default URL handler.
        for (URLSpan span : spanBuilder.getSpans(0, spanned.length(), URLSpan.class)) {
            final int start = spanBuilder.getSpanStart(span);
            final int end = spanBuilder.getSpanEnd(span);
            spanBuilder.removeSpan(span);
            final String url = span.getURL();
            // Taken from spanned, so the positions found in spanBuilder also fit spanned only
            // while both hold the same text, which they do before any edit here.
            final String linkText = spanned.toString().subSequence(start, end).toString();

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (external) {
                        trackLinkClick(viewAndEventTracking, linkText, url);
                        // Passes the URL path without a leading slash as an extra argument; a
                        // malformed URL is passed unchanged.
                        externalUrls.openInBrowser(context, url, extractPath(url));
                    } else {
                        trackLinkClick(viewAndEventTracking, linkText, url);
                        externalUrls.openUrl(context, url);
                    }
                }
            };

            spanBuilder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (addExternalIcon) {
            addExternalLinkIcons(textView, linkColor, context, spanBuilder);
        }

        textView.setLinkTextColor(linkColor);
        // Without a link movement method the ClickableSpans would not receive taps.
        textView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());

        return spanBuilder;
    }

    public static SpannableStringBuilder replaceBulletsWithResource(final Context context, Spanned htmlText, int bulletDrawableId, Integer bulletColorId, int iconLeadingMarginPixels) {
        // Sanity checks
        if (htmlText == null) {
            // A null input gives an empty builder rather than an exception.
            return SpannableStringBuilder.valueOf("");
        }

        final Drawable drawable = ButtonStyler.getDrawable(context, bulletDrawableId);

        return replaceBulletsWithDrawable(htmlText, bulletColorId != null ? ButtonStyler.tintDrawable(drawable, bulletColorId) : drawable, iconLeadingMarginPixels);
    }

    public static SpannableStringBuilder replaceBulletsWithDrawable(Spanned htmlText, Drawable drawable, int iconLeadingMarginPixels) {
        final SpannableStringBuilder spanBuilder = new SpannableStringBuilder(htmlText);
        final Bitmap bulletBitmap = ButtonStyler.toBitmap(drawable);
        final int length = htmlText.length();

        for (BulletSpan span : htmlText.getSpans(0, length, BulletSpan.class)) {
            int bulletSpanStart = htmlText.getSpanStart(span);
            // The bullet icon covers only the first character of the bullet range.
            int bulletSpanEnd = bulletSpanStart + 1;

            spanBuilder.removeSpan(span);
            spanBuilder.setSpan(
                    new IconMarginSpan(bulletBitmap, iconLeadingMarginPixels),
                    bulletSpanStart,
                    bulletSpanEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        return spanBuilder;
    }

    public static void addExternalLinkIcons(TextView textView, int linkColor, Context context, Spannable spanBuilder) {
        int fromIndex = 0;
        int placeholderIndex;
        do {
            String text = spanBuilder.toString();
            placeholderIndex = text.indexOf("{{external-link}}", fromIndex);
            if (placeholderIndex != -1) {
                Drawable icon = createExternalLinkIcon(context, textView.getTextSize(), linkColor);
                // The placeholder text stays in place; the ImageSpan only draws the icon over its
                // characters.
                spanBuilder.setSpan(new ImageSpan(icon), placeholderIndex, placeholderIndex + "{{external-link}}".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Moves past the start of the match so the next search cannot find the same
                // placeholder again.
                fromIndex = placeholderIndex + 1;
            }
        } while (placeholderIndex != -1);
    }

    private static void trackLinkClick(Tracking viewAndEventTracking, String linkText, String url) {
        // Any URL containing "carrier.example" counts as internal for the tracking type.
        Boolean isInternal = url.contains("carrier.example");
        HashMap<String, Object> properties = new HashMap<String, Object>() {{
            put("typ", isInternal ? "interner Webverweis" : "externer Webabsprung");
            put("ziel", url);
        }};
        viewAndEventTracking.trackEvent(
                "navigation",
                TrackingEventType.Action,
                "Linkverweis: "+linkText,
                properties
        );
    }

    /**
     * Image getter that resolves image sources to
     * Android drawable resources
     */
    private static class ResourceImageGetter implements HtmlCompat.ImageGetter {
        private final Context context;

        ResourceImageGetter(Context context) {
            this.context = context;
        }

        /**
         * Resolves the passed source to a drawable resource
         * and sizes it to its intrinsic bounds.
         */
        @Override
        public Drawable getDrawable(String source, Attributes attributes) {
            // The HTML image source is used as a drawable resource name in this app's package.
            int resourceId = context.getResources().getIdentifier(source, "drawable", context.getPackageName());

            Drawable drawable = ContextCompat.getDrawable(context, resourceId);

            // Without bounds the drawable would not show inside the text.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

            return drawable;
        }
    }
}
