/*
 * Injectable holder that exposes one ErrorMessage dependency marked with Bean.
 */
package obfuscated

import javax.inject.Inject

@ServiceMarker
class ProtectedServicesHolder @Inject constructor(
    @Bean
    val protectedServices: ErrorMessage
)
