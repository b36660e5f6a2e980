/*
 * Carries label, result and L$0 for BillsCardViewModel.refresh. p stores the incoming result, sets
 * the top bit of label, then calls refresh(false, this) again, passing itself.
 */
package obfuscated

@JQ1(
    c = "de.talvovio.meincongstar.features.bills.card.BillsCardViewModel",
    f = "BillsCardViewModel.kt",
    l = [133],
    m = "refresh"
)
internal class BillsCardRefreshContinuation(
    @JvmField val `this$0`: BillsCardViewModel,
    completion: Bp1?
) : Bp1(completion) {
    var `L$0`: Any? = null
    var label: Int = 0
    var result: Any? = null

    override fun p(result: Any?): Any? {
        this.result = result
        val i = label
        this.label = i or Integer.MIN_VALUE
        return this.`this$0`.refresh(false, this)
    }
}
