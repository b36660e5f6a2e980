/*
 * Package-private interface with no members, annotated with Keep2.
 */
package obfuscated;

@Keep2
interface MarkerInterface22 {}
