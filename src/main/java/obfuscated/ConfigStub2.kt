/*
 * An empty class marked with GeneratedMarker, with no members or behaviour.
 */
package obfuscated

@GeneratedMarker
class ConfigStub2
