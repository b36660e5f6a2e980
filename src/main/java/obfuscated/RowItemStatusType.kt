/*
 * Empty class annotated with ClassMarker; it declares no fields or methods.
 */
package obfuscated

@ClassMarker
class RowItemStatusType
