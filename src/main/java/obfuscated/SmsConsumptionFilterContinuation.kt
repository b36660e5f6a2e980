package obfuscated

class SmsConsumptionFilterContinuation(collector: SmsConsumptionFilterCollector, completion: xp1<Any?>?) :
    Bp1(completion) {
    var `L$0`: Any? = null
    var `L$1`: Any? = null
    var label = 0
    var result: Any? = null
    val `this$0`: SmsConsumptionFilterCollector
    override fun p(result: Any?): Any? {
        this.result = result
        // Sign bit marks the call as a resumption of the suspended emit.
        label = label or Integer.MIN_VALUE
        // Passing null re-enters the collector, which reads its state from this continuation.
        return `this$0`.a(null, this)
    }

    init {
        this.`this$0` = collector
    }
}
