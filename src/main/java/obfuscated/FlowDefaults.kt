/*
 * Exposes three shared fields: an event flow, an indexed lambda and a coroutine scope.
 */
package obfuscated

@ClassMarker
@TypeTag
object FlowDefaults {

    @JvmField
    val sharedEvents = SharedFlows.create(0, 0, null, 7)

    @JvmField
    val pool = IndexedLambda(9)

    @JvmField
    val coroutineScope = CoroutineScopes.create()
}
