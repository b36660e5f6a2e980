/*
 * Declares an interface extending MarkerBase that adds no members itself.
 */
package obfuscated

interface MarkerInterface10 : MarkerBase
