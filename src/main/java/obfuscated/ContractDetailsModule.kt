/*
 * Provides the injected set of dashboard descriptors, which holds exactly one contract details
 * dashboard item.
 */
package obfuscated

@DataClassAnnotation
class ContractDetailsModule {

    @AnnotationB
    @ProvidesAnnotation
    @NonNullAnnotation
    fun provideDashboardItems(): Set<@JvmSuppressWildcards DescriptorInterface> {
        return setOf(ContractDetailsDashboardItem())
    }
}
