/*
 * An open internal subclass of StubBase that adds nothing of its own.
 */
package obfuscated

@GeneratedMarker
internal open class StubHolder3 : StubBase() {
}
