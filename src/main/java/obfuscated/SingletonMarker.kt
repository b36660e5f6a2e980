/*
 * Declares a singleton object with no members that carries three marker annotations.
 */
package obfuscated

@ObjectMarker
@TypeMarker
@ValueMarker
public object SingletonMarker
