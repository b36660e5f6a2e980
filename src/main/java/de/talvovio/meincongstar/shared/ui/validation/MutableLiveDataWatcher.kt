/*
 * Triggers validation whenever the watched LiveData emits: bind() registers one observer scoped to
 * the controller's lifecycle owner, and unbind() removes that same observer instance.
 */
package de.talvovio.meincongstar.shared.ui.validation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class MutableLiveDataWatcher(
    private val validationController: ValidationController,
    private val target: MutableLiveData<*>
) : Watcher {

    override fun getWatchedTarget(): Any = target

    /**
     * Ignores the emitted value and reports the LiveData itself as the changed target.
     */
    private val observer = Observer<Any?> {
        validationController.viewStateChanged(target)
    }

    override fun bind() {
        target.observe(validationController.lifecycleOwner, observer)
    }

    override fun unbind() {
        target.removeObserver(observer)
    }

}
