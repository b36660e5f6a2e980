/*
 * Three text styles, each tied to a lowercase serialized string. fromValue lowercases its input
 * with Locale.ROOT and returns the matching style, so "Bold" gives BOLD; anything else throws
 * ParsingException. toString returns the lowercased constant name, which for UNDERLINE differs
 * from its serialized value.
 */
package obfuscated;

import java.util.Locale;

public enum TextStyle2 {
    BOLD("bold"),
    ITALIC("italic"),
    UNDERLINE("underlined");
    
    @SerializedValue
    private final String value;

    private TextStyle2(String value) {
        this.value = value;
    }

    public static TextStyle2 fromValue(String value) throws ParsingException {
        for (TextStyle2 style : values()) {
            if (style.value.equals(value.toLowerCase(Locale.ROOT))) {
                return style;
            }
        }
        throw new ParsingException("Unknown Text Style value: " + value, 0);
    }

    @Override
    public final String toString() {
        return name().toLowerCase(Locale.ROOT);
    }
}
