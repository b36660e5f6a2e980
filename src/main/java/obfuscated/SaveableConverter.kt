/*
 * Names a ValueTransformer from Original to Saveable and adds no members.
 */
package obfuscated

interface SaveableConverter<Original, Saveable> : ValueTransformer<Original, Saveable>
