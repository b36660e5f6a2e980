/*
 * Empty class carrying only the TypeMarker annotation, with no members.
 */
package obfuscated

@TypeMarker
class TypeMarkedClass
