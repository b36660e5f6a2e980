/*
 * Continuation with a protected constructor that records the resume result and sets the high bit
 * of label. owner must be assigned before it resumes, because it is dereferenced with !!.
 */
package obfuscated

@GeneratedMarker
class ResultContinuation protected constructor() : ContinuationBase(null) {
    var label = 0
    var result: Any? = null
    var owner: ResultProducer? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = this.label or Integer.MIN_VALUE
        this@ResultContinuation.owner!!.javaClass
        throw NullPointerException(
        )
    }
}
