/*
 * A plain empty class with no annotation, no members and no constructor parameters.
 */
package obfuscated

class ReservedType22
