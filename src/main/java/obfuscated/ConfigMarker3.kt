/*
 * Interface with no members of its own, carrying three marker annotations.
 */
package obfuscated

@ConfigMarkerC
@ConfigMarkerB
@ConfigMarkerA
interface ConfigMarker3
