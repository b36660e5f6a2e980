/*
 * Iterator subtype that adds no methods of its own.
 */
package obfuscated;

import java.util.Iterator;

public interface ObjectIterator extends Iterator {
}
