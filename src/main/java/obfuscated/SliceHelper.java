/*
 * Gathers static wrappers over the platform Slice, SliceItem, SliceSpec and ImageDecoder APIs.
 * Callers use them to check credential-action hints on slice items, create builders, add text and
 * actions to a builder, and create an image source from a buffer. Most methods make one platform
 * call; noOperation does nothing.
 */
package obfuscated;

import android.app.PendingIntent;
import android.app.slice.Slice;
import android.app.slice.SliceItem;
import android.app.slice.SliceSpec;
import android.graphics.ImageDecoder;
import android.net.Uri;

import java.nio.ByteBuffer;
import java.util.List;

public abstract class SliceHelper {
    public static boolean hasActionSubtext(SliceItem sliceItem) {
        // Each hint check returns true only when the item carries that exact hint string.
        return sliceItem.hasHint("androidx.credentials.provider.action.HINT_ACTION_SUBTEXT");
    }

    public static boolean hasTitleHint(SliceItem sliceItem) {
        return sliceItem.hasHint("androidx.credentials.provider.action.HINT_ACTION_TITLE");
    }

    public static boolean hasPendingIntent(SliceItem sliceItem) {
        return sliceItem.hasHint("androidx.credentials.provider.action.SLICE_HINT_PENDING_INTENT");
    }

    public static android.app.slice.Slice.Builder copySliceBuilder(android.app.slice.Slice.Builder b) {
        final android.app.slice.Slice.Builder newBuilder = new android.app.slice.Slice.Builder(b);
        return newBuilder;
    }

    public static android.app.slice.Slice.Builder addSliceText(final android.app.slice.Slice.Builder b,
                                                        final CharSequence text, final List<String> list2) {
        // Adds the text with a null sub-type and the given hints, then returns the same builder so
        // calls can be chained.
        b.addText(text, null, (List) list2);
        return b;
    }

    public static android.app.slice.Slice.Builder createSliceBuilder(final android.app.slice.SliceSpec sliceSpec) {
        // The builder gets Uri.EMPTY as its uri together with the given spec.
        final android.app.slice.Slice.Builder sliceBuilder = new android.app.slice.Slice.Builder(Uri.EMPTY, sliceSpec);
        return sliceBuilder;
    }

    public static SliceSpec createActionSpec() {
        // The spec has type "Action" and revision 0.
        final SliceSpec sliceSpec = new SliceSpec("Action", 0);
        return sliceSpec;
    }

    public static void noOperation() {
    }

    public static void addActionToSlice(final android.app.slice.Slice.Builder b,
                                 final PendingIntent pendingIntent, final Slice slice) {
        // The action is added with null hints.
        b.addAction(pendingIntent, slice, (List) null);
    }

    public static void createImageSource(final ByteBuffer buffer) {
        ImageDecoder.createSource(buffer);
    }
}
