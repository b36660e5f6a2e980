/*
 * Non-instantiable helper whose setTint passes the color straight to Drawable.setTint; the nested
 * annotated classes have only private constructors.
 */
package obfuscated;

import android.graphics.drawable.Drawable;

public final class DrawableTinting {

    private DrawableTinting() {
    }

    public static void setTint(Drawable drawable, int color) {
        drawable.setTint(color);
    }

    @SingletonAnnotation
    public static class TintImpl {
        private TintImpl() {
        }
    }

    @SingletonAnnotation
    public static class BlendImpl {
        private BlendImpl() {
        }
    }
}
