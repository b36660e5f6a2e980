/*
 * Empty class that carries only the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
class ColorsHolder {
}
