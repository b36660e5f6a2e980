/*
 * Stateless singleton implementing MarkerInterface, with no members of its own.
 */
package obfuscated

@DataClassAnnotation
object SingletonMarker2 : MarkerInterface
