/*
 * Gives the dashboard both bills cards, small and large, from one @Provides method. Both cards are
 * built from the same Resources, which they use for their category title.
 */
package de.talvovio.meincongstar.features.bills

import android.content.res.Resources
import de.talvovio.injection.Provides
import obfuscated.DashboardComponent

class BillsComponentProvider {

    @Provides
    fun createComponents(
        resources: Resources
    ): Set<DashboardComponent> {
        return setOf(
            SmallBillsComponent(resources),
            LargeBillsComponent(resources)
        )
    }
}
