package obfuscated

/**
 * Holds one value supplied through the injecting constructor, also marked with Bean.
 */
@ServiceMarker
class ProtectedServicesHolder @InjectConstructor constructor(
    @Bean
    val protectedServices: ErrorMessage
)
