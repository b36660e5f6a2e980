/*
 * Static wrappers around Android platform calls. They register inspector properties on a
 * PropertyMapper, build a blend-mode color filter, open an ImageWriter on a Surface, turn off
 * status bar contrast enforcement on a Window, and save CoordinatorLayout attribute data. The
 * class is abstract and keeps no state, so each method forwards its arguments to a single platform
 * call.
 */
package obfuscated;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ImageFormat;
import android.media.ImageWriter;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.Window;
import android.view.inspector.PropertyMapper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import de.talvovio.meincongstar.R;

public abstract class ApiHelper {
    /**
     * Each map method registers the named property under the given attribute id and returns the id
     * PropertyMapper assigns, which is used to read that property's value later.
     */
    public static int mapCheckMarkTint(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("checkMarkTint", attributeId);
    }

    public static int mapCheckMarkTintMode(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("checkMarkTintMode", attributeId);
    }

    public static int mapTintMode(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("tintMode", attributeId);
    }

    public static int mapTint(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("tint", attributeId);
    }

    public static int mapButtonTintMode(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("buttonTintMode", attributeId);
    }

    public static BlendModeColorFilter createBlendModeColorFilter(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }

    /**
     * Every image queued to the surface must be in the YUV_420_888 format.
     */
    public static ImageWriter newImageWriter(Surface surface) {
        // Allows at most 2 queued images.
        return ImageWriter.newInstance(surface, 2, ImageFormat.YUV_420_888);
    }

    public static void noOp() {
    }

    public static void disableStatusBarContrastEnforcement(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void saveCoordinatorLayoutAttributes(CoordinatorLayout coordinatorLayout, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray) {
        // Records the attributes with coordinatorLayoutStyle as the default style attribute and no
        // default style resource (0).
        coordinatorLayout.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, R.attr.coordinatorLayoutStyle, 0);
    }
}
