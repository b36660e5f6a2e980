package obfuscated

import android.content.res.Resources
import de.talvovio.injection.Provides

@DataClassAnnotation
class InitializerProvider {

    @Provides
    fun provideInitializers(resources: Resources): Set<DashboardComponent> {
        // Builds the descriptors from the same Resources and returns them together as one set.
        return setOf<DashboardComponent>(
            PrepaidBalanceCategory(resources),
            TelephonyDashboardTile(resources),
            SmsCategoryDescriptor(resources),
            TelephonyOverviewWidget(resources),
            SmsOverviewTile(resources),
            UsageCategoryDescriptor(resources),
            DataConsumptionComponent(resources),
        )
    }
}
