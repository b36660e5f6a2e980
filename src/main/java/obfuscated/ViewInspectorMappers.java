/*
 * Static helpers for two platform APIs: creating named RenderNodes and setting their translation,
 * shadow color and clipping, and registering view attributes with an inspector PropertyMapper.
 * Each mapper helper registers one named attribute and returns the int id the mapper assigns,
 * which the caller keeps for reading values later; the helpers share no state.
 */
package obfuscated;

import android.app.NotificationManager;
import android.graphics.RenderNode;
import android.view.inspector.PropertyMapper;

import de.talvovio.meincongstar.R;

import java.util.function.IntFunction;

public abstract class ViewInspectorMappers {
    public static RenderNode createMainLayer() {
        // The name only labels the node for debugging; the shadow layer gets its own.
        return new RenderNode("OffscreenLayer.main");
    }

    public static void setGmsNotificationDelegate(NotificationManager notificationManager) {
        // Names a fixed package as the notification delegate, letting that package post
        // notifications for this app.
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void setNodeTranslationY(RenderNode renderNode, float f) {
        renderNode.setTranslationY(f);
    }

    public static void setNodeSpotShadowColor(RenderNode renderNode, int i) {
        renderNode.setSpotShadowColor(i);
    }

    public static void setNodeClipToBounds(RenderNode renderNode, boolean z) {
        renderNode.setClipToBounds(z);
    }

    public static RenderNode createShadowLayer() {
        return new RenderNode("OffscreenLayer.shadow");
    }

    public static int iconPadding(PropertyMapper propertyMapper) {
        // Takes its id from the app's own resources; the other helpers use platform ids or the
        // caller's.
        return propertyMapper.mapInt("iconPadding", R.attr.iconPadding);
    }

    public static int baselineAligned(PropertyMapper propertyMapper) {
        // The divider helpers take their attribute ids from the caller instead.
        return propertyMapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    public static int gravity(PropertyMapper propertyMapper) {
        // mapGravity makes the inspector show the value as gravity names instead of a raw int.
        return propertyMapper.mapGravity("gravity", android.R.attr.gravity);
    }

    public static int orientation(PropertyMapper propertyMapper, IntFunction intFunction) {
        // The IntFunction turns each int value into the enum name shown.
        return propertyMapper.mapIntEnum("orientation", android.R.attr.orientation, intFunction);
    }

    public static int weightSum(PropertyMapper propertyMapper) {
        // Passes a numeric attribute id directly instead of a named constant.
        return propertyMapper.mapFloat("weightSum", 16843137);
    }

    public static int measureWithLargestChild(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapBoolean("measureWithLargestChild", i);
    }

    public static int baselineAlignedChildIndex(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("baselineAlignedChildIndex", android.R.attr.baselineAlignedChildIndex);
    }

    public static int divider(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("divider", i);
    }

    public static int showDividers(PropertyMapper propertyMapper, int i, IntFunction intFunction) {
        // Here the IntFunction maps an int to the set of flag names shown.
        return propertyMapper.mapIntFlag("showDividers", i, intFunction);
    }

    public static int dividerPadding(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("dividerPadding", i);
    }
}
