/*
 * Continuation for refresh. It records the resumed result, sets the top bit of label, and calls
 * outer.refresh(false, this) again, so refresh can pick up where it left off.
 */
package obfuscated

@CoroutineDebugInfo(c = "de.talvovio.meincongstar.features.fixedrouterconfig.FixedRouterConfigCardViewModel", f = "FixedRouterConfigCardViewModel.kt", l = [73, 74], m = "refresh")
internal class RefreshContinuation(val outer: FixedRouterConfigCardViewModel, completion: ExtraTypeCollector) : ExtraTypeCollector(completion) {
    public var L0: Any? = null
    public var label: Int = 0
    public var result: Any? = null

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return outer.refresh(false, this)
    }
}
