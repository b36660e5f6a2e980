/*
 * Font retrieval callback that writes the outcome into a shared appearance holder and then passes
 * it on to a second callback.
 */
package obfuscated;

import android.graphics.Typeface;

class FontRequestCallback extends FontResources.FontCallback {
    public final FontAppearance holder;
    public final FontAppearanceCallback callback;

    public FontRequestCallback(FontAppearance holder, FontAppearanceCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        // Finished is set on both paths before the outward callback runs, so the holder already
        // reflects completion when the callback reads it.
        this.holder.finished = true;
        this.callback.onFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        // The holder's style is applied to the retrieved typeface, and that styled typeface is
        // what the callback receives.
        this.holder.typeface = Typeface.create(typeface, this.holder.style);
        this.holder.finished = true;
        this.callback.onSuccess(this.holder.typeface, false);
    }
}
