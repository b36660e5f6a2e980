/*
 * Strategy that maps a reflected Java Field to a name string.
 */
package obfuscated;

import java.lang.reflect.Field;

public interface FieldNameResolver {

    String resolveName(Field f);

}
