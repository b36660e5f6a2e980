/*
 * Empty class annotated with CommonMarker; it holds no state and defines no members.
 */
package obfuscated

@CommonMarker
class EmptyBox
