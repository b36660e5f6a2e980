/*
 * An empty GeneratedMarker-annotated class with no fields, constructor parameters or methods.
 */
package obfuscated

@GeneratedMarker
class RouteStub
