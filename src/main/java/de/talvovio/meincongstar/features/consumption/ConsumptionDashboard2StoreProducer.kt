/*
 * Each call returns the viewModelStore of the owner that screenOwner resolves from a null name,
 * the fragment config's scope key and its navigator.
 */
package de.talvovio.meincongstar.features.consumption

import de.talvovio.meincongstar.core.ui.ComponentFragment
import de.talvovio.meincongstar.core.ui.screenOwner
import kotlin.jvm.internal.Lambda

class ConsumptionDashboard2StoreProducer(private val property: ComponentFragment) :
    Lambda<Any?>(0), () -> Any? {

    // No screen name is passed for this component.
    private val name: String? = null

    override fun invoke(): Any? =
        screenOwner(name,
            property.config.scopeKey,
            property.navigator).viewModelStore
}
