/*
 * Holds the suspended state of owner's emit call: two saved slots, a label and the resumed result.
 * On resumption it stores the result, marks the label and calls owner.emit again with null and
 * itself as continuation.
 */
package obfuscated

@DebugMetadata(
    c = "androidx.compose.foundation.gestures.AnchoredDraggableKt\$restartable\$2\$1",
    f = "AnchoredDraggable.kt",
    l = 1547,
    m = "emit"
)
internal class AnchoredDraggableEmitContinuation : ContinuationImpl {
    var l0: Any? = null

    var l1: Any? = null

    var label = 0

    var result: Any? = null

    val owner: RestartableEmitter<Any?>

    constructor(
        owner: RestartableEmitter<Any?>,
        completion: Continuation<Any?>?
    ) : super(completion) {
        this.owner = owner
    }

    override fun invokeSuspend(`$result`: Any): Any? {
        this.result = `$result`
        // Sets the sign bit of the label before re-entering emit.
        label = label or (1 shl 31)
        return owner.emit(
            null,
            this,
        )
    }
}
