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
            // The other six tiles wait for their views/view models (not in the build yet: build/left-out-notes.txt).
            /*
            UsageCategoryDescriptor(resources),
            TelephonyDashboardTile(resources),
            SmsCategoryDescriptor(resources),
            DataConsumptionComponent(resources),
            TelephonyOverviewWidget(resources),
            SmsOverviewTile(resources)
            */
        )
    }
}
