/*
 * Declares an empty annotated internal class without fields or methods.
 */
package obfuscated

@SourceMapped
internal class Placeholder42()
