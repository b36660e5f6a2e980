/*
 * A suspend lambda that calls requestOtp on the view model's otpRepository with the stored request
 * config and returns Unit when done. invoke builds a new instance per call, and label tracks
 * whether the request has started.
 */
package obfuscated

internal class ResendCodeSuspendLambda(
    internal val viewModel: OtpViewModel,
    internal val config: OtpServiceRequest,
    continuation: Continuation<*>?,
) : SuspendLambda(1, continuation), Function1<Continuation<in Unit>, Any?> {
    internal var label = 0

    override fun invoke(
        continuation: Continuation<in Unit>,
    ): Any? {
        return ResendCodeSuspendLambda(viewModel, config, continuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(any: Any?): Any? {
        val obj = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultUtils.checkFailure(any)
                val repository = viewModel.otpRepository
                // Advancing label before the call means a resume after suspension lands in branch
                // 1, so the request is not sent a second time.
                label = 1
                if (repository.requestOtp(config, this) == obj) {
                    return obj
                }
            }

            1 -> ResultUtils.checkFailure(any)

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
