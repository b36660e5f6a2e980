/*
 * Empty class marked with StableContract, with no members or constructor parameters.
 */
package obfuscated

@StableContract
class StabilityMarkerC
