/*
 * Empty abstract base class with no members; subclasses inherit only its type.
 */
package obfuscated;

public abstract class BaseMarker2 {
}
