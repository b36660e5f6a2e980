/*
 * Disposal result that stops its target LazyDisposable when it is disposed.
 */
package obfuscated

@AnnotationD
public class StopAction(public val target: LazyDisposable) : ComposeResult {
    override fun dispose() {
        target.stop()
    }
}
