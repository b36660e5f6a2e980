/*
 * Gathers push-permission state for the UI. The system grant flow, the user's push check flow and
 * two local states for notifications-enabled and token go to DerivedStateFactory.combine, whose
 * lambda packs them into one UiState. A separate state holds the next permission action and starts
 * at None.
 */
package obfuscated

import android.os.Build
import de.talvovio.injection.ApplicationScope

@TypeMarker
class PushPermissionViewModel @ApplicationScope constructor(
    val systemDataStore: SystemDataStore,
    val userPushRepository: PushOptInManager,
    val authRepository: AuthRepository,
    permissionHelper: PermissionHelper,
    val viewAndEventTracking: AnalyticsTracker
) : BaseViewModel() {

    val systemFlow = systemDataStore.pushPermissionGranted
    val pushFlow = userPushRepository.pushCheckFlow
    /**
     * Set once at construction and true from API 33 (Android 13) on.
     */
    val isTiramisuOrGreater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    val notificationsEnabledState = MutableStateFactory.create(false)
    val pushTokenState: MutableStateF<String?> = MutableStateFactory.create(null)
    val permissionRequestState =
        MutableStateFactory.create<PushPermissionAction>(PushPermissionAction.None)
    /**
     * The lambda parameters are bound by position, so they must stay in the same order as the four
     * sources passed in.
     */
    val uiState = DerivedStateFactory.combine(
        systemFlow, pushFlow,
        notificationsEnabledState, pushTokenState
    ) { systemPermission, userTokenStatus,
        notificationsEnabled, token->
        UiState(
            systemPermission = systemPermission,
            userTokenStatus = userTokenStatus,
            notificationsEnabled = notificationsEnabled,
            token = token
        )
    }

    @TypeMarker
    sealed class PushPermissionAction {
        @TypeMarker
        data object None : PushPermissionAction()

        @TypeMarker
        data object RequestPushPermission : PushPermissionAction()

        @TypeMarker
        data object NavigateToSecuritySettings : PushPermissionAction()
    }

}
