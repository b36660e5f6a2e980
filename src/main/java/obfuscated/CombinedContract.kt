/*
 * Merges three contract interfaces into one type and declares no members of its own.
 */
package obfuscated

interface CombinedContract : ComponentContract, FeatureContract, ServiceContract
