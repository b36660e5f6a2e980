/*
 * A NameSet that also exposes its names as a Set.
 */
package obfuscated;

import java.util.Set;

public interface KeyedNameSet extends NameSet {
    Set getNames();
}
