/*
 * Declares an empty GeneratedMarker-annotated class that holds no state and defines no methods.
 */
package obfuscated

@GeneratedMarker
class ListenerStub2
