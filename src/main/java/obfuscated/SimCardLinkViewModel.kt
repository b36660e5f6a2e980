/*
 * Gathers the pending-action handler's flows into one derived uiState. The init block passes
 * null-check lambdas over the handler's pending actions and action state to mapFlow. It also picks
 * a current action from actionFlow and the pending actions, then feeds these together with the
 * local pendingAction and pendingFlag flows to combineAll.
 */
package obfuscated

import android.content.res.Resources
import kotlinx.coroutines.flow.MutableStateFlow

@DataClassAnnotation
class SimCardLinkViewModel @InjectAnnotation constructor(
    @NonNullAnnotation
    private val resources: Resources,
    @NonNullAnnotation
    private val foregroundActivityProvider: ScreenLockReceiver,
    @NonNullAnnotation
    private val linkHelper: LinkNavigator,
    @NonNullAnnotation
    private val simCardRepository: SimCardRepository,
    @NonNullAnnotation
    private val navController: NavigationController,
    @NonNullAnnotation
    pendingActionHandler: DispatchingLambda,
) : BaseViewModel() {

    /**
     * Starts as false and is one of the seven inputs to uiState.
     */
    val pendingFlag = MutableStateFlow(false)
    val actionFlow: MutableStateFlow<Any?> = pendingActionHandler.actionFlow
    val actionState: DerivedStateFlow<Any?> = pendingActionHandler.actionState

    val pendingAction: MutableStateFlow<Any?>

    // Combines the pending action, the pending flag and the values derived from the handler's flows.
    val uiState: DerivedStateFlow<Any?>

    init {
        val pendingActions = pendingActionHandler.pendingActions()
        // Each source gets a complementary pair of lambdas, x != null and x == null, so for any
        // one value exactly one flag of the pair is true.
        val hasPendingAction = mapFlow({ action -> action != null }, pendingActions)
        val noPendingAction = mapFlow({ action -> action == null }, pendingActions)
        val hasActionState = mapFlow({ state -> state != null }, actionState)
        val noActionState = mapFlow({ state -> state == null }, actionState)
        // The lambda prefers actionFlow's value and falls back to the pending action only when it
        // is null; for example (null, X) gives X and (A, X) gives A.
        val currentAction = combineFlows({ action, pending -> action ?: pending }, actionFlow, pendingActions)
        // Must be assigned before combineAll below reads it; it starts as null.
        pendingAction = MutableStateFlow(null)
        // The lambda returns the combined values as a List, so any reader that indexes into it
        // depends on the order of these seven arguments.
        uiState = combineAll(
            pendingAction,
            pendingFlag,
            currentAction,
            hasPendingAction,
            noPendingAction,
            hasActionState,
            noActionState,
        ) { values -> values.toList() }
    }
}
