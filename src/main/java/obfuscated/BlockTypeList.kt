/*
 * Declares an empty, member-free class that carries only the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
class BlockTypeList
