/*
 * Memberless class whose only declaration is the SerializationVersion annotation.
 */
package obfuscated

@SerializationVersion class ConfigStubG9
