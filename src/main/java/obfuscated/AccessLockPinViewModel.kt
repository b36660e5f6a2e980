/*
 * Runs an access-lock PIN screen. The typed PIN and an error message are held in two state flows,
 * which are combined into one derived state for the UI. onEvent handles each PinEvent. Typing
 * replaces the PIN and clears the error. Submit compares a hash of the PIN with the saved value,
 * then either navigates on or sets an error. The forgotten-PIN and logout events launch coroutines
 * in viewModelScope.
 */
package obfuscated

import android.content.res.Resources
import de.talvovio.meincongstar.R
import javax.inject.Inject

@DataClassAnnotation
class AccessLockPinViewModel @Inject constructor(
    val accessLockRepository: AccessLockRepository,
    val navController: AppNavigator,
    val resources: Resources,
    val authRepository: AuthRepository,
    val viewAndEventTracking: AnalyticsTracker,
    val stringHasher: StringHasher,
) : BaseViewModel() {
    val _pinInput: MutableStateFlow<String> = MutableStateFlow("")
    val _pinError: MutableStateFlow<String?> = MutableStateFlow<String?>(null)
    /**
     * Shared flow for one-shot events; with no replay, events emitted while nobody collects are
     * dropped.
     */
    val _events: MutableSharedFlow<LockEvent> = MutableSharedFlow()
    val state: CombinedState

    init {
        val combiner = ArgumentDispatchFunction(9)
        this.state = DerivedStateFactory.create(combiner, this._pinInput, this._pinError)
    }

    fun onEvent(event: PinEvent) {
        if (event is PinEvent.OnChangeAppPin) {
            // Clearing the error on each edit hides a stale message as soon as the user types
            // again.
            _pinError.value = null
            _pinInput.value = event.pin
        } else {
            val isPinForgotten: Boolean = event == PinEvent.OnPinForgottenClick
            if (isPinForgotten) {
                this.viewModelScope.launch(block = PinForgottenTask(this, null))
            } else {
                val isSubmit: Boolean = event == PinEvent.OnSubmitPinClick
                if (isSubmit) {
                    val pin: String = this._pinInput.value
                    // Only hashes are compared, so the saved PIN must be stored in the same form
                    // that hashFullLength produces.
                    if (StringHasher.hashFullLength(this.stringHasher, pin) ==
                            this.accessLockRepository.getSavedPin().value) {
                        // With an empty back stack the dashboard is opened; otherwise the lock
                        // screen is popped to reveal the previous entry.
                        if (this.navController.getCurrentStack().isEmpty()) {
                            val request = NavigationRequests.combine(
                                NavigationRequests.combine(NavigationOptions(false), RouteTag("dashboard")),
                                RoutePath("/dashboard", null)
                            )

                            AppNavigator.navigateWithDefaultTransition(this.navController, request)
                        } else {
                            AppNavigator.popWithDefaults(this.navController)
                        }
                    } else {
                        val pinLength: Int = this._pinInput.value.length
                        // A PIN of the wrong length, such as "12", gets the generic error text; a
                        // four-character PIN whose hash differs gets the wrong-PIN text.
                        if (pinLength != 4) {
                            this._pinError.value = this.resources.getString(R.string.access_locked_pin_error_text)
                        } else {
                            this._pinError.value =
                                this.resources.getString(R.string.access_locked_wrong_pin_error_text)
                        }
                    }
                } else {
                    val isLogout: Boolean = event == PinEvent.OnLogoutClick
                    if (isLogout) {
                        // The lock is reset before the logout coroutine is launched.
                        this.accessLockRepository.resetAccessLock()
                        this.viewModelScope.launch(block = LogoutTask(this, null))
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }

    @DataClassAnnotation
    sealed class LockEvent {
        @DataClassAnnotation
        object OpenPinForgottenBottomSheet : LockEvent() {
            override fun toString(): String {
                return "OpenPinForgottenBottomSheet"
            }

            override fun hashCode(): Int {
                return 341401321
            }

            /**
             * Equality is decided by type alone, which matches the constant hashCode.
             */
            override operator fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                } else if (other !is OpenPinForgottenBottomSheet) {
                    return false
                } else {
                    return true
                }
            }
        }

        private constructor()
    }
}
