/*
 * Suspends while collecting the layout-state changes of the model's environment into a
 * PagerNavigationButtonUpdater built for that model.
 */
package obfuscated

import android.view.View

private suspend fun CreateViewCollector(model: ComponentView<View, ClassifierDescriptor, ComponentView.Listener>) {
    val changes = model.environment.layoutState.changes
    val collector = PagerNavigationButtonUpdater(model)
    changes.collect(collector)
}
