/*
 * Registers toolbar attributes with a view-inspector PropertyMapper, one static method per
 * property, each returning the property id the mapper assigns. Titles, icons, descriptions and the
 * menu go through mapObject, content insets and title margins through mapInt, and popupTheme
 * through mapResourceId. Two further helpers set system window insets on a WindowInsets builder
 * and set a view's transition visibility.
 */
package obfuscated;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

public abstract class ToolbarPropertyMapping {
    /**
     * The id argument is the attribute id passed to the mapper, and the returned int is the
     * property id to use when values are later written to the inspector.
     */
    public static int mapCollapseContentDescription(PropertyMapper mapper, int id) {
        return mapper.mapObject("collapseContentDescription", id);
    }

    public static int mapCollapseIcon(PropertyMapper mapper, int id) {
        return mapper.mapObject("collapseIcon", id);
    }

    public static int mapContentInsetEnd(PropertyMapper mapper, int id) {
        // Every inset and margin is registered as an int, not as an object.
        return mapper.mapInt("contentInsetEnd", id);
    }

    public static int mapContentInsetEndWithActions(PropertyMapper mapper, int id) {
        return mapper.mapInt("contentInsetEndWithActions", id);
    }

    public static int mapContentInsetLeft(PropertyMapper mapper, int id) {
        return mapper.mapInt("contentInsetLeft", id);
    }

    public static int mapContentInsetRight(PropertyMapper mapper, int id) {
        return mapper.mapInt("contentInsetRight", id);
    }

    public static int mapContentInsetStart(PropertyMapper mapper, int id) {
        return mapper.mapInt("contentInsetStart", id);
    }

    public static int mapContentInsetStartWithNavigation(PropertyMapper mapper, int id) {
        return mapper.mapInt("contentInsetStartWithNavigation", id);
    }

    public static int mapLogo(PropertyMapper mapper, int id) {
        return mapper.mapObject("logo", id);
    }

    public static int mapLogoDescription(PropertyMapper mapper, int id) {
        return mapper.mapObject("logoDescription", id);
    }

    public static int mapMenu(PropertyMapper mapper, int id) {
        return mapper.mapObject("menu", id);
    }

    public static int mapNavigationContentDescription(PropertyMapper mapper, int id) {
        return mapper.mapObject("navigationContentDescription", id);
    }

    public static int mapNavigationIcon(PropertyMapper mapper, int id) {
        return mapper.mapObject("navigationIcon", id);
    }

    public static int mapPopupTheme(PropertyMapper mapper, int id) {
        // mapResourceId lets the inspector show popupTheme as a resource reference rather than a
        // bare int.
        return mapper.mapResourceId("popupTheme", id);
    }

    public static int mapSubtitle(PropertyMapper mapper, int id) {
        return mapper.mapObject("subtitle", id);
    }

    public static int mapTitle(PropertyMapper mapper, int id) {
        return mapper.mapObject("title", id);
    }

    public static int mapTitleMarginBottom(PropertyMapper mapper, int id) {
        return mapper.mapInt("titleMarginBottom", id);
    }

    public static int mapTitleMarginEnd(PropertyMapper mapper, int id) {
        return mapper.mapInt("titleMarginEnd", id);
    }

    public static int mapTitleMarginStart(PropertyMapper mapper, int id) {
        return mapper.mapInt("titleMarginStart", id);
    }

    public static int mapTitleMarginTop(PropertyMapper mapper, int id) {
        return mapper.mapInt("titleMarginTop", id);
    }

    public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        // Changes the builder in place and returns nothing.
        builder.setSystemWindowInsets(insets);
    }

    public static void setViewTransitionVisibility(int visibility, View view) {
        // Takes the visibility first and the view second, the reverse of the call it makes.
        view.setTransitionVisibility(visibility);
    }
}
