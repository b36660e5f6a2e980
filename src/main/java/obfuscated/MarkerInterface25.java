/*
 * Empty package-private interface whose only content is the Keep2 annotation.
 */
package obfuscated;

@Keep2
interface MarkerInterface25 {
}
