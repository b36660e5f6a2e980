/*
 * Declares a public final class with no members, marked only with ClassMarker.
 */
package obfuscated

@ClassMarker
public final class ResultStub {
}
