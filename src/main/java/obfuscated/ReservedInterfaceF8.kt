/*
 * Declares an empty interface with no members or behavior of its own.
 */
package obfuscated

interface ReservedInterfaceF8
