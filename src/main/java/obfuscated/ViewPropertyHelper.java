/*
 * Static one-line wrappers around platform APIs for view inspection and drawing. The map methods
 * register a named attribute with a PropertyMapper and return the integer id it assigns, which
 * InspectionCompanion implementations keep for reading properties later. The other methods expose
 * BlendMode ordinals, build a ComposeShader, turn off force dark for a view, set a trace counter,
 * and create the exception thrown for reading before mapping.
 */
package obfuscated;

import android.graphics.BlendMode;
import android.graphics.ComposeShader;
import android.graphics.Shader;
import android.os.Trace;
import android.view.View;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

public abstract class ViewPropertyHelper {
    
    /**
     * n is the attribute resource id, passed through to mapInt.
     */
    public static int mapAutoSizeMaxTextSize(PropertyMapper propertyMapper, int n) {

        return propertyMapper.mapInt("autoSizeMaxTextSize", n);
    }

    public static int mapAutoSizeMinTextSize(PropertyMapper propertyMapper, int n) {

        return propertyMapper.mapInt("autoSizeMinTextSize", n);
    }

    public static int mapAutoSizeStepGranularity(PropertyMapper propertyMapper, int n) {

        return propertyMapper.mapInt("autoSizeStepGranularity", n);
    }

    /**
     * intFunction converts each stored int value to its enum name for the inspector.
     */
    public static int mapAutoSizeTextType(PropertyMapper propertyMapper, int n, IntFunction intFunction) {

        return propertyMapper.mapIntEnum("autoSizeTextType", n, intFunction);
    }

    /**
     * Tint values are mapped as objects rather than as ints.
     */
    public static int mapBackgroundTint(PropertyMapper propertyMapper, int n) {

        return propertyMapper.mapObject("backgroundTint", n);
    }

    public static int mapBackgroundTintMode(PropertyMapper propertyMapper, int n) {

        return propertyMapper.mapObject("backgroundTintMode", n);
    }

    public static int mapButtonTint(PropertyMapper propertyMapper, int n) {

        return propertyMapper.mapObject("buttonTint", n);
    }

    public static int mapDrawableTint(PropertyMapper propertyMapper, int n) {

        return propertyMapper.mapObject("drawableTint", n);
    }

    public static int mapDrawableTintMode(PropertyMapper propertyMapper, int n) {

        return propertyMapper.mapObject("drawableTintMode", n);
    }

    public static int dstAtopOrdinal() {
        
        // Returns the enum's declaration position, so the result depends on the platform's
        // BlendMode ordering rather than on any fixed constant.
        return BlendMode.DST_ATOP.ordinal();
    }

    public static int dstOutOrdinal() {
        
        return BlendMode.DST_OUT.ordinal();
    }

    public static int plusOrdinal() {
        
        return BlendMode.PLUS.ordinal();
    }

    public static int srcAtopOrdinal() {
        
        return BlendMode.SRC_ATOP.ordinal();
    }

    public static int xorOrdinal() {
        
        return BlendMode.XOR.ordinal();
    }

    public static ComposeShader composeShaders(Shader shader, Shader shader2, BlendMode blendMode) {

        return new ComposeShader(shader, shader2, blendMode);
    }

    public static void disableForceDark(View view) {

        view.setForceDarkAllowed(false);
    }

    /**
     * The arguments arrive as value then name, and are swapped to match Trace.setCounter(name,
     * value).
     */
    public static void setCounter(long l, String string) {

        Trace.setCounter(string, l);
    }

    /**
     * Platform exception for reading properties before mapProperties has run.
     */
    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyMapException() {

        return new InspectionCompanion.UninitializedPropertyMapException();
    }
}
