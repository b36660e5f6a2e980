/*
 * Theme color helpers: attributes are resolved through ThemeAttrs, a non-zero resourceId is turned
 * into a color via the context and otherwise the raw data value is used, plus alpha scaling and
 * blending built on ColorMath.
 */
package obfuscated;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public class ColorUtils4 {
    private ColorUtils4() {
    }

    public static int withAlpha(int color, int alpha) {
        // Scales the color's own alpha rather than replacing it: alpha 128 on an opaque color
        // gives 128, and on a color whose alpha is 128 gives 16384/255, which truncates to 64.
        return ColorMath.setAlpha(color, (alpha * Color.alpha(color)) / 255);
    }

    public static int resolveThemeColor(int attr, View view) {
        Context context = view.getContext();
        TypedValue value = ThemeAttrs.resolveRequired(view.getContext(), view.getClass().getCanonicalName(), attr);
        if (value.resourceId != 0) {
            return context.getColor(value.resourceId);
        }
        return value.data;
    }

    public static int resolveColor(Context context, int attr, int defaultColor) {
        Integer num;
        TypedValue value = ThemeAttrs.resolve(context, attr);
        if (value != null) {
            if (value.resourceId != 0) {
                num = Integer.valueOf(context.getColor(value.resourceId));
            } else {
                num = Integer.valueOf(value.data);
            }
        } else {
            num = null;
        }
        // An unresolved attribute falls back to defaultColor.
        if (num != null) {
            return num.intValue();
        }
        return defaultColor;
    }

    public static ColorStateList resolveColorStateList(Context context, int attr) {
        TypedValue value = ThemeAttrs.resolve(context, attr);
        if (value != null) {
            if (value.resourceId != 0) {
                Resources resources = context.getResources();
                return ColorStateListLoader.load(value.resourceId, context.getTheme(), resources);
            }
            // A resolved value whose data is zero yields null, just like an unresolved attribute.
            if (value.data != 0) {
                return ColorStateList.valueOf(value.data);
            }
        }
        return null;
    }

    public static boolean isLight(int color) {
        // Zero short-circuits to false before luminance is computed.
        return color != 0 && ColorMath.luminance(color) > 0.5d;
    }

    public static int compositeColors(int background, int foreground, float alphaFraction) {
        // The foreground alpha is multiplied by alphaFraction and rounded before compositing over
        // the background.
        return ColorMath.composite(ColorMath.setAlpha(foreground, Math.round(((float) Color.alpha(foreground)) * alphaFraction)), background);
    }
}
