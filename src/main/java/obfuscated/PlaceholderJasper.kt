/*
 * Empty class without members, state or behavior beyond its annotation.
 */
package obfuscated

@GeneratedMarker
class PlaceholderJasper {
}
