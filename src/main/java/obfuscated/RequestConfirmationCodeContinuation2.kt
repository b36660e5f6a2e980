/*
 * Requests a confirmation code for the reset-password view model as a one-shot suspend lambda. The
 * first pass reads the contract number and MSISDN inputs, wraps them in a public-service OTP
 * request and records it as the current code request. It then calls requestOtp; if that suspends,
 * the resume re-enters with label 1. Once the request succeeds, the view model navigates to the
 * OTP sheet.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class RequestConfirmationCodeContinuation2(
    internal val resetPasswordViewModel: ResetPasswordViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion),
    Function1<Continuation<Unit>, Any?> {

    internal var label: Int = 0

    override fun invoke(
        completion: Continuation<Unit>,
    ): Any? {
        // Each call builds a fresh instance, so its label starts at 0, and begins it at once.
        return RequestConfirmationCodeContinuation2(
            resetPasswordViewModel = resetPasswordViewModel,
            completion = completion as Continuation<Any?>,
        ).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(
        result: Result<Any?>,
    ): Any? {
        val coroutineSuspended: Any = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val viewModel = resetPasswordViewModel
                val configHandler = viewModel.otpConfigHandler
                // Both casts throw if a field's input is not a String.
                val customerNumber = viewModel.contractNumberField.input.value as String
                val msisdn = resetPasswordViewModel.msisdnField.input.value as String
                val request = OtpServiceRequest.PublicService(
                    customerNumber = customerNumber,
                    msisdn = msisdn,
                )
                // The request is stored before requestOtp runs, so it is already current while the
                // call is in flight.
                configHandler.repository.codeState.value = request
                val otpRepository = resetPasswordViewModel.otpRepository
                label = 1
                if (otpRepository.requestOtp(request, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }

            // A failed requestOtp rethrows here, so navigation runs only after success.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        resetPasswordViewModel.navigateToOtpSheet()
        return Unit
    }
}
