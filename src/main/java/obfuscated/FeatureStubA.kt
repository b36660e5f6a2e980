/*
 * Declares FeatureStubA, an empty class with no members, state or behavior.
 */
package obfuscated

class FeatureStubA
