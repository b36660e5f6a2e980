/*
 * Empty class carrying only the KeepClassMembers annotation, nothing else.
 */
package obfuscated

@KeepClassMembers
class ConfigMarker5
