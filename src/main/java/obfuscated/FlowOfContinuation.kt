/*
 * Holds the suspended state of FlowOf.collectFlow in saved references, integers and a label. On
 * resume it stores the result, sets the label's top bit and calls collectFlow again with itself.
 */
package obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowOfContinuation(private val owner:FlowOf,completion:Continuation<Any?>?):ContinuationImpl(completion){
    var savedRef0:Any?=null
    var savedRef1:Any?=null
    var savedInt0 = 0
    var savedInt1 = 0
    var label = 0
    var result:Any? = null

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.result = result.value
        this.label = label or Int.MIN_VALUE
        return owner.collectFlow(null, this)
    }

}
