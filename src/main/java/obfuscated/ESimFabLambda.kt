/*
 * Runs a suspendable block that collects the view model's events into an ESimFabEventCollector
 * bound to the screen and the view model holder. create builds a fresh instance for each start,
 * and invoke starts that instance. invokeSuspend then drives a two-state label: 0 on first entry
 * and 1 once collection has begun.
 */
package obfuscated

import de.talvovio.meincongstar.core.ui.AbstractScreen

internal class ESimFabLambda(
    private val viewModelDelegate: DisplayHolder<ESimFabViewModel>,
    private val screen: AbstractScreen,
    completion: Continuation2<*>?
) : ResultUtils1(2, completion), Function2<CoroutineScopeProvider, Continuation2<in Unit>, Any?> {

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<*> {
        return ESimFabLambda(viewModelDelegate, screen, completion)
    }

    /**
     * Whatever invokeSuspend returns is dropped, and the suspended marker is returned in every
     * case.
     */
    override fun invoke(coroutineScopeProvider: CoroutineScopeProvider, continuation2: Continuation2<in Unit>): Any? {
        (create(coroutineScopeProvider, continuation2) as ESimFabLambda).invokeSuspend(Unit)
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        // A label other than 0 or 1 means resume came before invoke. Label 1 means collect
        // returned, which is reported through ResumeErrors.nothingReturned.
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            throw ResumeErrors.nothingReturned(result)
        }
        // A failed result passed in on first entry is rethrown before any collection starts.
        ResultUtils.throwOnFailure(result)
        val events = viewModelDelegate.value.events
        val collector = ESimFabEventCollector<Any?>(screen, viewModelDelegate)
        // label is set before collect, so a later resume lands in the state-1 branch.
        label = 1
        // collecting never completes normally, so the lambda always stays suspended here
        events.collect(collector, this)
        return suspended
    }
}
