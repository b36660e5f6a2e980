/*
 * Declares two empty classes, CombineFlow and Placeholder45, with no members.
 */
package obfuscated

@GeneratedMarker
class CombineFlow

@TypeMarker
class Placeholder45
