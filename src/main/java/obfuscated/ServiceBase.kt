/*
 * Abstract base over ServiceSuperclass; its private constructor blocks outside creation.
 */
package obfuscated

@TypeMarker
abstract class ServiceBase private constructor(
) : ServiceSuperclass(
)
