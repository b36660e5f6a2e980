/*
 * Enum of three window sizes, each paired with a lowercase string used when parsing text.
 */
package obfuscated;

import java.util.Locale;

public enum WindowSize
{
    SMALL("small"),
    MEDIUM("medium"),
    LARGE("large");

    @ValueField
    private final String value;

    WindowSize(String value) {
        this.value = value;
    }

    public static WindowSize fromValue(String text) throws ValueParseException {
        WindowSize[] values = values();
        for (WindowSize size : values) {
            // The comparison ignores case, so "Large" lowercases to "large" and returns LARGE;
            // unmatched text throws ValueParseException.
            if (size.value.equals(text.toLowerCase(Locale.ROOT))) {
                return size;
            }
        }
        throw new ValueParseException("Unknown WindowSize value: ".concat(text), 0);
    }

    @Override
    public final String toString() {
        // Locale.ROOT keeps lowercasing independent of the device locale, so "LARGE" yields
        // "large", which fromValue parses back.
        return name().toLowerCase(Locale.ROOT);
    }
}
