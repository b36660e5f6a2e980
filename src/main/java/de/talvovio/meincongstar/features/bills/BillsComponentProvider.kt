package de.talvovio.meincongstar.features.bills

import android.content.res.Resources
import obfuscated.DescriptorInterface
import obfuscated.IntoSet
import obfuscated.Provides

class BillsComponentProvider {

    @Provides
    @IntoSet
    fun createComponents(
        resources: Resources
    ): Set<DescriptorInterface> {
        return setOf(
            SmallBillsComponent(resources),
            LargeBillsComponent(resources)
        )
    }
}
