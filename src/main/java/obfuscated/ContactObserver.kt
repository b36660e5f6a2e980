/*
 * Suspends while collecting the hub's subscription updates, passed through BufferedFlowWrapper and
 * ContactFlowMapper and adapted by FlowHelper, into a StringEmitterAdapter bound to the same hub.
 */
package obfuscated

@GeneratedMarker
suspend fun ContactObserver(hub: AirshipMessageHub) {
    val subscriptionsList = hub.subscriptions
    val updates = subscriptionsList.updates
    val bufferedFlow = BufferedFlowWrapper(updates)
    val flowWrapper = ContactFlowMapper(bufferedFlow)
    val processedFlow = FlowHelper.adapt(flowWrapper)
    val adapter = StringEmitterAdapter(hub)
    processedFlow.collect(adapter)
}
