package obfuscated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Moves lockState to UNLOCKED after unlockDelay. A scope cancelled meanwhile leaves the state
 * unchanged.
 */
internal suspend fun DefaultDisplayCoordinator.unlockWithDelay(scope: CoroutineScope) {
	sleeper.sleep(unlockDelay)

	// The scope may have been cancelled while waiting
	if (scope.isActive) {
		lockState.value = DefaultDisplayCoordinator.LockState.UNLOCKED
	}
}
