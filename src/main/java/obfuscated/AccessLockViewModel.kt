/*
 * Holds an access-lock form's text and error as two mutable flows and derives a FormState flow
 * from both, so a write to input or error feeds uiState. It can also drop the access-lock input
 * screen from the navigation stack.
 */
package obfuscated

import android.content.res.Resources
import javax.inject.Inject

@GeneratedMarker
@DataClassAnnotation
class AccessLockViewModel @Inject constructor(
    @JvmField @NonNullAnnotation val navController: NavHostController,
    @JvmField @NonNullAnnotation val resources: Resources,
    @JvmField @NonNullAnnotation val notificationHandler: NotificationHandler,
    @JvmField @NonNullAnnotation val accessLockRepository: AccessLockProvider
) : BaseViewModel() {
    @JvmField
    val input: MutableStateFlow<String> = MutableStateFlow("")

    @JvmField
    val error: MutableStateFlow<String?> = MutableStateFlow(null)

    @JvmField
    val uiState: DerivedStateFlow<FormState> =
        combineStates(IndexedTransform(6), input, error)

    fun clearAccessLockInput() {
        val entry = navController.getCurrentStack().firstOrNull {
            it.name == "access_lock_input"
        }
        // Only the first matching entry is removed; with no match the stack is left as it was.
        if (entry != null) {
            NavHostController.apply(navController, RemoveFromStackAction(entry))
        }
    }
}
