/*
 * Empty class with no members, annotations or behaviour of its own.
 */
package obfuscated

class ContractMarker2
