/*
 * Empty class that carries only the GeneratedMarker annotation and nothing else.
 */
package obfuscated

@GeneratedMarker
class Stub8
