/*
 * Empty class with no members and no annotations.
 */
package obfuscated

class UnannotatedEmptyClass
