/*
 * Implements the font provider callback that receives a loaded typeface.
 */
package obfuscated;

import android.graphics.Typeface;

class TypefaceCallbackStub implements FontProvider.Callback {

    @Override
    public final void onTypefaceLoaded(Typeface typeface) {
        throw null;
    }
}
