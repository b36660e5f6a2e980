/*
 * Coroutine body that starts collecting the tracker's selected-contract stream. Each value goes to
 * a SelectedContractCollector bound to the same tracker. Its first step stores label 1 and passes
 * itself to ly.c as the continuation, then reports suspension.
 */
package obfuscated

internal class SelectedContractSubscription(
    private val `this$0`: AnalyticsTracker,
    completion: xp1<Any?>?
) : tb8(2, completion), oi3<Fw1, xp1<in S19>, Any?> {
    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun b(value: Any?, completion: xp1<*>): xp1<S19> {
        return SelectedContractSubscription(`this$0`, completion as xp1<Any?>) as xp1<S19>
    }

    override fun invoke(`$this$invoke`: Fw1, value: xp1<in S19>): Any? {
        (b(`$this$invoke`, value) as SelectedContractSubscription).p(S19.a)
        return Hw1.COROUTINE_SUSPENDED
    }

    public override fun p(result: Any?): Any? {
        val hw = Hw1.COROUTINE_SUSPENDED
        when (label) {
            0 -> QT6.b(result)
            // A resume after collection has begun is turned into an error rather than a normal
            // result.
            1 -> throw ResumeErrors.nothingValue(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val ly = `this$0`.selectedContractRepository.observeSelectedContract()
        val n = SelectedContractCollector<Any?>(`this$0`)
        // Set before ly.c so that any resume of this continuation takes the label 1 branch.
        label = 1
        ly.c(n, this)
        return hw
    }
}
