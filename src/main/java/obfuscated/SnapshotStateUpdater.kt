/*
 * Copies a stroke join value into a PathProgressPainter, marks its stroke dirty and invalidates
 * it. The companion exposes one shared instance.
 */
package obfuscated

internal class SnapshotStateUpdater : LambdaBase<Unit>(2),
    (PathProgressPainter, StrokeJoinValue) -> Unit {
    override fun invoke(receiver: PathProgressPainter, p: StrokeJoinValue) {
        receiver.strokeJoin = p.value
        receiver.strokeDirty = true
        receiver.invalidate()
    }

    companion object {
        /**
         * Singleton SnapshotStateUpdater
         */
        val updater: SnapshotStateUpdater = SnapshotStateUpdater()
    }
}
