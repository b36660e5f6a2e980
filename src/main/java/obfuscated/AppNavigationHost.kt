/*
 * Declares an annotated marker interface that has no members at all.
 */
package obfuscated

@ApiMarker
@InterfaceTag
public interface AppNavigationHost
