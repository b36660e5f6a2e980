/*
 * Empty public class with no members; the annotation silences unused warnings.
 */
package obfuscated

@Suppress("unused")
public class ReservedStub34
