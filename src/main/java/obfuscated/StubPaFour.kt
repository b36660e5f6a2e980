/*
 * Empty annotated class with no members, state or behaviour.
 */
package obfuscated

@ClassAnnotation
class StubPaFour
