package obfuscated

import android.content.res.Resources
import de.talvovio.injection.Provides

@DataClassAnnotation
class InitializerProvider {

    @Provides
    fun provideInitializers(resources: Resources): Set<DashboardComponent> {
        // Builds seven descriptors from the same Resources and returns them together as one set.
        return setOf<DashboardComponent>(
            PrepaidBalanceCategory(resources),
            UsageCategoryDescriptor(resources),
            TelephonyDashboardTile(resources),
            SmsCategoryDescriptor(resources),
            DataConsumptionComponent(resources),
            TelephonyOverviewWidget(resources),
            SmsOverviewTile(resources)
        )
    }
}
