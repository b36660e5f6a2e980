/*
 * Runs the Action instances found among the component container's bindings. Under the container
 * lock it keeps the bindings whose declared type is a Class assignable to Action, which skips
 * non-Class types, and resolves each one, dropping null results. The collected actions run only
 * after the lock is released.
 */
package obfuscated

import android.os.Looper
import java.util.ArrayList

/**
 * Clear local data
 */
class WipeDataOnLogoutCoroutine(private val wipeDataModel: WipeDataModel) {

    fun invokeSuspend() {
        // Throws IllegalStateException when called from any thread other than the main looper's
        // thread.
        check(Looper.getMainLooper().isCurrentThread)
        val container = ComponentContainer.getInstance()
        val lock = ComponentContainer.getLock()
        lock.lock()
        val actions: ArrayList<Action>
        try {
            val bindings: Collection<ContainerBinding<*>> = container.providers.values
            val lifecycleActions = ArrayList<ContainerBinding<*>>()
            for (binding in bindings) {
                if (binding.getDeclaredType() is Class<*> && Action::class.java.isAssignableFrom(binding.getDeclaredType() as Class<*>)) {
                    lifecycleActions.add(binding)
                }
            }
            val result = ArrayList<Action>()
            for (binding in lifecycleActions) {
                val action = binding.get() as Action?
                if (action == null) {
                    continue
                }
                result.add(action)
            }
            actions = result
        } finally {
            lock.unlock()
        }
        for (action in actions.toTypedArray()) {
            action.run()
        }
    }
}
