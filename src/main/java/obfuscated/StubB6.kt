/*
 * Empty class declared with no members, annotations or constructor parameters.
 */
package obfuscated

class StubB6
