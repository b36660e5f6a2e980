/*
 * Declares an empty internal class carrying one marker annotation only.
 */
package obfuscated

@TypeMarker
internal class Placeholder64()
