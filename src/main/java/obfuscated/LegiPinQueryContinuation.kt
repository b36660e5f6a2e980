/*
 * A continuation that stores the resumed result, sets the top bit of label, and calls getLegiPin
 * again, passing itself.
 */
package obfuscated

internal class LegiPinQueryContinuation(private val repository: LegiPinRepository, completion: BaseContinuation?) : BaseContinuation(completion) {
    var label: Int = 0
	var result: Any? = null
	var lastArg: Any? = null
	
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return repository.getLegiPin(null, this)
    }
}
