/*
 * Continuation for DashboardDeepLinkOpener.parseParameters. On resume it stores the result, sets
 * the sign bit of label, and calls parseParameters again with null arguments and itself.
 */
package obfuscated

@DebugMetadata(
    c = "de.talvovio.meincongstar.features.DashboardDeepLinkOpener",
    f = "DashboardDeepLinkOpener.kt",
    l = [16],
    m = "parseParameters"
)
internal class ParseParametersContinuation(
    private val owner: DashboardDeepLinkOpener,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(obj: Any?): Any? { result = obj; label = label or Int.MIN_VALUE; return owner.parseParameters(null, null, this) }
}
