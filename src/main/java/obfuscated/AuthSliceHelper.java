/*
 * Static wrappers over Android platform APIs for slices, quote spans, WebView tracing configs and
 * image decoders. Each method forwards its arguments to one platform call and returns that call's
 * result, so no state is shared beyond the constant strings. The two hint checks only match slices
 * whose items were built with these exact hint strings.
 */
package obfuscated;

import android.app.PendingIntent;
import android.app.slice.Slice;
import android.app.slice.SliceItem;
import android.app.slice.SliceSpec;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.text.style.QuoteSpan;
import android.webkit.TracingConfig;

import java.util.Collections;
import java.util.List;

/**
 * Static helpers for building slices and tracing configs, creating quote spans and configuring
 * image decoders.
 */
public abstract class AuthSliceHelper {

    /**
     * Hints are compared as exact strings by hasTitleHint and hasPendingIntentHint, so the builder
     * side must add these identical values.
     */
    private static final String SLICE_HINT_TITLE =
            "androidx.credentials.provider.authenticationAction.SLICE_HINT_TITLE";
    private static final String SLICE_HINT_PENDING_INTENT =
            "androidx.credentials.provider.authenticationAction.SLICE_HINT_PENDING_INTENT";
    /**
     * Used with revision 0 in authenticationActionSpec.
     */
    private static final String AUTHENTICATION_ACTION_SPEC_TYPE = "AuthenticationAction";

    /**
     * The pending intent fires the action and the given slice is its content; the subtype is
     * passed as null.
     */
    public static Slice.Builder addPendingAction(
            Slice.Builder b, PendingIntent pi, Slice slice) {
        return b.addAction(pi, slice, null);
    }

    public static boolean hasTitleHint(SliceItem item) {
        return item.hasHint(SLICE_HINT_TITLE);
    }

    public static boolean hasPendingIntentHint(SliceItem item) {
        return item.hasHint(SLICE_HINT_PENDING_INTENT);
    }

    public static SliceSpec authenticationActionSpec() {
        return new SliceSpec(AUTHENTICATION_ACTION_SPEC_TYPE, 0);
    }

    /**
     * Only the gap between stripe and text varies per call.
     */
    public static QuoteSpan createQuoteSpan(int gapWidth) {
        // Blue stripe, 2 pixels wide
        return new QuoteSpan(Color.BLUE, 2,
                gapWidth);
    }

    public static TracingConfig.Builder newTracingConfigBuilder() {
        return new TracingConfig.Builder();
    }

    /**
     * RECORD_UNTIL_FULL keeps recording until the trace buffer fills, then stops rather than
     * overwriting.
     */
    public static TracingConfig.Builder withDefaultTracingMode(
            TracingConfig.Builder builder) {
        return builder.setTracingMode(TracingConfig.RECORD_UNTIL_FULL);
    }

    public static TracingConfig.Builder addEmptyCategories(
            TracingConfig.Builder builder) {
        // An empty set adds no categories.
        return builder.addCategories(Collections.<String>emptySet());
    }

    /**
     * The text item gets a null subtype and carries exactly the given hints.
     */
    public static void addTextItem(
            Slice.Builder sliceBuilder,
            CharSequence text,
            List<String> hints) {
        sliceBuilder.addText(
                text, null, hints);
    }

    /**
     * The cast result is unused because the cast itself is the check; a null argument passes,
     * since casting null never throws.
     */
    public static void checkImageSource(Object o) {
        // Fails with a ClassCastException if o is not an ImageDecoder.Source
        ImageDecoder.Source source = (ImageDecoder.Source) o;
    }

    /**
     * Software allocation yields ordinary bitmaps whose pixels can be read and modified.
     */
    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    /**
     * Hardware allocation keeps decoded pixels in graphics memory, so the resulting bitmaps cannot
     * be modified.
     */
    public static void useHardwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }
}
