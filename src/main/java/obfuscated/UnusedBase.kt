/*
 * Open internal subclass of UnusedSuper that adds no members of its own.
 */
package obfuscated

@SourceMarker
internal open class UnusedBase : UnusedSuper() {
}
