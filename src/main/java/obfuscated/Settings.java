/*
 * Value holding a kind, an item list, an origin and a title. The constructor stores the list
 * reference as given, so later changes to that list show through items.
 */
package obfuscated;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Settings {
    public static final int DEFAULT_VALUE = 0;
    public final SettingsKind type;
    public final List items;
    public final SettingsOrigin origin;
    public final String title;

    /**
     * A new Builder starts with a null type, a null origin and an empty items list.
     */
    public static final class Builder {
        public SettingsKind type = null;
        public final ArrayList items = new ArrayList<>();
        public SettingsOrigin origin = null;
        public String title = "";
    }

    static {
        Collections.unmodifiableList(new Builder().items);
    }

    public Settings(SettingsKind kind, List list, SettingsOrigin settingsOrigin, String str) {
        this.type = kind;
        this.items = list;
        this.origin = settingsOrigin;
        this.title = str;
    }
}
