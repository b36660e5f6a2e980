/*
 * Static helpers, each making a single call into an Android framework API. They clear a
 * notification delegate, create and size a RenderNode, create a WindowInsets builder, and register
 * named properties with a view-inspector PropertyMapper. Each map method returns the property ID
 * the mapper assigns, which the caller keeps to write the property's value later.
 */
package obfuscated;

import android.app.NotificationManager;
import android.graphics.RenderNode;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

public abstract class PropertyMappers {
    public static void clearNotificationDelegate(NotificationManager manager) {
        manager.setNotificationDelegate(null);
    }

    /**
     * The string is only the RenderNode's debug name.
     */
    public static RenderNode createEdgeEffectNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * Anchors the node at the origin, so width and height become its right and bottom edges; for
     * example, 200 by 50 gives bounds from (0,0) to (200,50).
     */
    public static void setNodePosition(RenderNode node, int width, int height) {
        node.setPosition(0, 0, width, height);
    }

    /**
     * Mappers without a value parameter pass a framework attribute ID; the others pass the
     * caller's int in that same attribute ID position.
     */
    public static int mapMaxWidth(PropertyMapper mapper) {
        return mapper.mapInt("maxWidth", android.R.attr.maxWidth);
    }

    /**
     * The returned int is the assigned property ID, not a boolean value.
     */
    public static int mapIconifiedByDefault(PropertyMapper mapper, int value) {
        return mapper.mapBoolean("iconifiedByDefault", value);
    }

    public static int mapImeOptions(PropertyMapper mapper) {
        return mapper.mapInt("imeOptions", android.R.attr.imeOptions);
    }

    /**
     * mapObject registers properties whose values are not primitives, such as text, drawables,
     * tint lists and tint modes.
     */
    public static int mapQueryHint(PropertyMapper mapper, int value) {
        return mapper.mapObject("queryHint", value);
    }

    public static int mapShowText(PropertyMapper mapper, int value) {
        return mapper.mapBoolean("showText", value);
    }

    public static int mapSplitTrack(PropertyMapper mapper, int value) {
        return mapper.mapBoolean("splitTrack", value);
    }

    public static int mapSwitchMinWidth(PropertyMapper mapper, int value) {
        return mapper.mapInt("switchMinWidth", value);
    }

    public static int mapSwitchPadding(PropertyMapper mapper, int value) {
        return mapper.mapInt("switchPadding", value);
    }

    public static int mapTextOff(PropertyMapper mapper) {
        return mapper.mapObject("textOff", android.R.attr.textOff);
    }

    public static int mapTextOn(PropertyMapper mapper) {
        return mapper.mapObject("textOn", android.R.attr.textOn);
    }

    public static int mapThumb(PropertyMapper mapper) {
        return mapper.mapObject("thumb", android.R.attr.thumb);
    }

    public static int mapThumbTextPadding(PropertyMapper mapper, int value) {
        return mapper.mapInt("thumbTextPadding", value);
    }

    public static int mapThumbTint(PropertyMapper mapper, int value) {
        return mapper.mapObject("thumbTint", value);
    }

    public static int mapThumbTintMode(PropertyMapper mapper, int value) {
        return mapper.mapObject("thumbTintMode", value);
    }

    public static int mapTrack(PropertyMapper mapper, int value) {
        return mapper.mapObject("track", value);
    }

    public static int mapTrackTint(PropertyMapper mapper, int value) {
        return mapper.mapObject("trackTint", value);
    }

    public static int mapTrackTintMode(PropertyMapper mapper, int value) {
        return mapper.mapObject("trackTintMode", value);
    }
}
