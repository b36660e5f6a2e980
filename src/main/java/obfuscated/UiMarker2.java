/*
 * Empty interface annotated with Keep2; it declares no members.
 */
package obfuscated;

@Keep2
interface UiMarker2 {
}
