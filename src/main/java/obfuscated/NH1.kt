/*
 * Coroutine body run for each DialogIntent. create builds a fresh instance for the same view model
 * with the intent stored as p1, and invoke runs that instance once. invokeSuspend then logs the
 * intent and sets the view model's dialogState to the value returned by intent.createDialog.
 */
package obfuscated

import kotlin.coroutines.Continuation

/**
 * Logs the requested dialog and shows it on the dashboard.
 */
@DebugMetadata(
    c = "de.talvovio.meincongstar.features.dashboard.DashboardViewModel\$showDialogIfRequired\$1",
    f = "DashboardViewModel.kt",
    l = [],
    m = "invokeSuspend"
)
internal class ShowDialogIfRequiredContinuation(
    private val viewModel: DashboardViewModel,
    completion: Continuation<Unit>?
) : SuspendLambda(2, completion), Function2<DialogIntent, Continuation<Unit>, Any?> {

    private var label: Int = 0

    var p1: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val nh = ShowDialogIfRequiredContinuation(viewModel, completion as Continuation<Unit>)
        nh.p1 = value
        return nh
    }

    override fun invoke(p1: DialogIntent, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ShowDialogIfRequiredContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(value: Any?): Any? {
        val intent: DialogIntent
        val suspended: Any?
        suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // The body never suspends, so any label other than 0 means it was resumed without a fresh
        // invoke, and it is rejected.
        if (this.label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        ResultKt.throwOnFailure(value)
        intent = p1 as DialogIntent
        AppLogger.instance.log("Dialog Airship: showDialogIfRequired: dialog: " + intent)
        // createDialog is invoked once per run, and its result replaces the current dialogState
        // value.
        viewModel.dialogState.setValue(intent.createDialog.invoke())
        return Unit
    }
}
