/*
 * Declares an empty marked class with no members or behavior.
 */
package obfuscated

@ClassMarker
class EmptyWidgetMarker
