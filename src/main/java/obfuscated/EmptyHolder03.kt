/*
 * Public empty class with no members and no annotations.
 */
package obfuscated

class EmptyHolder03 {
}
