/*
 * Empty class with no members, annotations or supertypes.
 */
package obfuscated

class EmptyPlaceholder5
