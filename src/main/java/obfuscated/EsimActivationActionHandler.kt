/*
 * Handles the eSim activation screen's actions for the EsimActivationViewModel bound as the
 * function reference's receiver. Simple actions reset or close the error dialog, retry, record a
 * content group or dial the hotline. Start reads the view model's current teaser and
 * pending-action state. It then sends an activation request, starts the QR-code activation job, or
 * tracks the choice and opens the service screen. Work runs in the view model's vmScope, either
 * through CoroutineHelpers or as a direct launch.
 */
package obfuscated

import de.talvovio.meincongstar.R
import kotlinx.coroutines.launch

private class EsimActivationActionHandler(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) :
    FunctionReferenceBase(arity, receiver, owner, name, signature, flags), (EsimActivationAction) -> Unit {
    override fun invoke(action: EsimActivationAction) {
        // Throws ClassCastException if the reference was bound to any other receiver type.
        val vm = receiver as EsimActivationViewModel

        when (action) {
            // Clears the dialog and moves the flow back to its starting state, so a new activation
            // can begin.
            EsimActivationAction.Reset -> {
                vm.errorDialog.value = null
                vm.activationFlow.value = EsimActivationViewModel.ActivationState.StartESimActivation
            }

            EsimActivationAction.Retry -> with(vm) {
                // Launched through launchSafely in the view model's scope instead of run inline.
                CoroutineHelpers.launchSafely(vmScope, RetryActivationTask(vm, null))
            }

            EsimActivationAction.DismissError -> vm.errorDialog.value = null
            // Closes the dialog and reports only the content group "mein-vertrag"; it does not
            // navigate anywhere.
            EsimActivationAction.OpenContract -> with(vm) {
                errorDialog.value = null
                analyticsTracking.sendContentGroupsOnly(listOf("mein-vertrag"))
            }

            EsimActivationAction.CallHotline -> with((vm)) {
                // Dials only while a foreground activity exists; with none, the action does
                // nothing.
                foregroundActivityProvider.getActivity()
                    ?.let { PhoneDialer.dial(it, resources.getString(R.string.contract_activation_hotline_uri), null) }
            }
            is EsimActivationAction.Start -> vm.run {
                // Branches on the teaser type; any other type, or a null state, ends in the
                // IllegalStateException below.
                when (activationState.value) {
                    is ContractTeaser.ActivateSimTeaser -> {
                        // A null pending state counts as not requiring activation, so it leads to
                        // the SIM_DOES_NOT_NEED_ACTIVATION error.
                        if (pendingActionState.value?.requiresActivation == true) {
                            val call = CoroutineHelpers.request(requestHandler, ActivateSimRequest(vm, null))
                            // The error handler is attached before execute, so a failed request is
                            // routed to ActivateSimErrorHandler.
                            call.onError = ActivateSimErrorHandler(vm, null)
                            call.execute(vmScope, false)

                        } else {
                            showActivationError(ActivationError.SIM_DOES_NOT_NEED_ACTIVATION)
                        }
                    }

                    is ContractTeaser.GenericTeaser -> {
                        // If the pending state or its qrCode is null, Start does nothing for this
                        // teaser.
                        pendingActionState.value?.let { params ->
                            params.qrCode?.let { qrCode ->
                                if (eSimRepository.activeSession != null) {
                                    // With an active session, the job is launched with 0L and the
                                    // flow is reset to StartESimActivation.
                                    analyticsTracking.trackEvent(
                                        "esim_start_activation",
                                        TrackingEventType.Action,
                                        "esim_starte_aktivierung"
                                    )
                                    vmScope.launch(block = StartActivationJob(0L, vm, qrCode, null))
                                    activationFlow.value = EsimActivationViewModel.ActivationState.StartESimActivation
                                } else {
                                    // Without a session, the job gets 300L instead, and the camera
                                    // permission check follows after tracking.
                                    vmScope.launch(block = StartActivationJob(300L, vm, qrCode, null))

                                    DeviceCapabilities.isCameraAvailable()
                                    analyticsTracking.trackEvent(
                                        "esim_start_activation_with_qr_code",
                                        TrackingEventType.Action,
                                        "esim_starte_aktivierung_mit_qr_code"
                                    )
                                    CoroutineHelpers.launchSafely(vmScope, CheckCameraPermissionTask(vm, null))
                                }
                            }
                        }
                    }

                    is ContractTeaser.ContactServiceTeaser -> vm.run {
                        // Tracks the choice first, then navigates to the "service" destination.
                        analyticsTracking.trackEvent(
                            "esim_activation_contact_service",
                            TrackingEventType.Action,
                            "esim_kontaktiere_service"
                        )
                        navigationDirections.navigateTo("service")
                    }

                    else ->
                        throw IllegalStateException("unreachable state with pending action ${activationState.value}")
                }
            }
        }
    }
}
