/*
 * Derives two flows from the observed customer. resourceFlow maps the customer stream with one
 * mapper. combinedFlow applies two further mappers, in sequence, to resourceFlow.
 */
package obfuscated

import android.content.res.Resources
import javax.inject.Inject

@SourceInfo
class LinkViewModel
    @Inject
    constructor(
        val resources: Resources,
        val linkHelper: LinkNavigator,
        val foregroundActivityProvider: ForegroundActivityProvider,
        customerRepository: CustomerRepository,
    ) : ViewModel() {
        // The mapping steps are selected by their index.
        val resourceFlow = FlowTransforms.map(FlowMappers(17), customerRepository.observeCustomer())

        // The inner map runs first, so mapper 18 is applied before mapper 19.
        val combinedFlow = FlowTransforms.map(FlowMappers(19), FlowTransforms.map(FlowMappers(18), resourceFlow))
    }
