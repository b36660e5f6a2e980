/*
 * Listener and size-callback implementation whose onSizeReady does nothing. Its nested ViewTarget
 * likewise ignores load failures and ready resources, so none of these calls has any effect.
 */
package obfuscated;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ImageTarget<T> implements ScrollTracker.Listener<T>, SizeCallback {

    public static final class ViewTarget extends ViewLoadTarget<View, Object> {
        @Override
        public final void onLoadFailed(Drawable drawable) {
        }

        @Override
        public final void onResourceReady(Object resource, ResourceTransition transition) {
        }

    }


    @Override
    public final void onSizeReady(int width, int height) {
    }

}
