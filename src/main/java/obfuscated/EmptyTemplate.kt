/*
 * Marked class left empty, with no fields, methods or behaviour.
 */
package obfuscated

@GeneratedMarker
class EmptyTemplate
