/*
 * Empty class without members, used only as a named type.
 */
package obfuscated

class GeneratedMarkerL
