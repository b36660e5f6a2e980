package obfuscated

import android.content.res.Resources

@DataClassAnnotation
class InitializerProvider {

    @RuntimeMarker2
    @NonNullAnnotation
    @ProviderMarker
    fun provideInitializers(@NonNullAnnotation resources: Resources): Set<DescriptorInterface> {
        // Builds seven descriptors from the same Resources and returns them together as one set.
        return NumberUtils.toSet(arrayOf<DescriptorInterface>(
            PrepaidBalanceCategory(resources),
            UsageCategoryDescriptor(resources),
            TelephonyDashboardTile(resources),
            SmsCategoryDescriptor(resources),
            DataConsumptionComponent(resources),
            TelephonyOverviewWidget(resources),
            SmsOverviewTile(resources)
        ))
    }
}
