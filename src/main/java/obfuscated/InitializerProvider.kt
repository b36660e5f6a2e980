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
            // The two data consumption tiles wait for their view (data/DataConsumptionView.kt, not in the build yet: build/left-out-notes.txt).
            /*
            UsageCategoryDescriptor(resources),
            DataConsumptionComponent(resources),
            */
        )
    }
}
