/*
 * An exception that carries a snapshot record and keeps it privately as a TextLayoutBase.
 */
package obfuscated

internal class SnapshotException(snapshot: SnapshotRecord) : Exception() {
    private val snapshot: TextLayoutBase = snapshot
}
