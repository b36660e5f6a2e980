/*
 * Declares an empty class with no members, so it carries no data.
 */
package obfuscated

class BlankNode
