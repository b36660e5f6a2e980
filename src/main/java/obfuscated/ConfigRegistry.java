/*
 * Holds a shared HashMap registry that is created empty, once, in the static initializer.
 */
package obfuscated;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class ConfigRegistry {
    public static final HashMap registry;

    static {
        new HashSet<>(Arrays.asList("app_update", "review"));
        new HashSet<>(Arrays.asList("native", "unity"));
        registry = new HashMap<>();
        new TagLogger("PlayCoreVersion");
    }
}
