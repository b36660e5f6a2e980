/*
 * Declares an empty interface annotated with RetainedMarker and ApiMarker.
 */
package obfuscated

@RetainedMarker
@ApiMarker
interface LayoutMarker
