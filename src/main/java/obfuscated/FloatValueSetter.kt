/*
 * Sets a PathProgressPainter's progress, marks its path dirty and invalidates the painter.
 */
package obfuscated

internal object FloatValueSetter : LambdaBase<Unit>(2),
    Function2<PathProgressPainter, Float, Unit> {

    override fun invoke(progressPainter: PathProgressPainter, progress: Float) {
        progressPainter.progress = progress
        progressPainter.pathDirty = true
        progressPainter.invalidate()
    }
}
