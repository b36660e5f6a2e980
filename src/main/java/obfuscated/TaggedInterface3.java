/*
 * Empty interface with no members, marked only by the Keep2 annotation.
 */
package obfuscated;

@Keep2
interface TaggedInterface3 {
}
