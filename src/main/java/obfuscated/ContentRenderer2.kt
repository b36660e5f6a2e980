/*
 * Marker interface that adds no members of its own to DensityProvider.
 */
package obfuscated

interface ContentRenderer2 : DensityProvider
