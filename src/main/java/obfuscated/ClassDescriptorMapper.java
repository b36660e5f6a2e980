/*
 * Maps a name string to a descriptor-style string, built from "L", the name and ';' when it is
 * longer than one character, and otherwise returns it unchanged.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class ClassDescriptorMapper implements Function1 {
    /**
     * Shared instance; the mapper keeps no state, so one object can serve every caller.
     */
    public static final ClassDescriptorMapper instance = new ClassDescriptorMapper();

    public ClassDescriptorMapper() {}

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        DescriptorNames descriptorNames = DescriptorNames.INSTANCE;
        NullChecks.checkParameterNotNull(str, "it");
        // Single-character names are returned unchanged.
        return str.length() > 1 ? StringJoins.concat(';', "L", str) : str;
    }
}
