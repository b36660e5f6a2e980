/*
 * Once Airship is ready, restores the in-app engine's paused flag from the data store and starts
 * the engine through EngineStartJob on its own scope. It then registers a PauseChangeListener on
 * the manager's event source, records how to unregister it, and refreshes the manager.
 */
package obfuscated

import android.content.Context

import com.urbanairship.UAirship

import kotlinx.coroutines.launch

class InAppPauseExtension(context: Context, dataStore: com.urbanairship.g, val manager: UnregisterOwner) : AirshipComponent(context, dataStore) {
    override fun onAirshipReady(airship: UAirship) {
        val engine = manager.engine
        // stored pause flag, falling back to the configured default
        val paused = synchronized(manager) {
            manager.dataStore.getBoolean("com.urbanairship.iam.paused", manager.config.options().pausedByDefault)
        }
        val pausedState = engine.pausedState
        // The compare-and-set loop retries until the stored flag replaces the current value, even
        // if another thread changes it in between.
        do {
            val current = pausedState.value
        } while (!pausedState.compareAndSet(current, paused))
        engine.status.value = MessageEngine.Status.IN_PROGRESS
        engine.scope.launch(block = EngineStartJob(engine, null))
        val listener = PauseChangeListener(manager)
        manager.eventSource.listeners.add(listener)
        manager.unregisterActions.add(UnregisterAction(manager, listener))
        manager.refresh()
    }
}
