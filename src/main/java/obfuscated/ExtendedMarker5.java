/*
 * Interface extending ParentMarker without declaring any methods of its own.
 */
package obfuscated;

public interface ExtendedMarker5 extends ParentMarker {
}
