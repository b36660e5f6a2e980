/*
 * A singleton object with no members, marked only with DataClassAnnotation.
 */
package obfuscated

@DataClassAnnotation
public object NoInstances
