/*
 * Declares an interface that combines PrimaryContract and SecondaryContract and adds no members of
 * its own.
 */
package obfuscated

@InterfaceMarker
interface CompositeContract : PrimaryContract, SecondaryContract
