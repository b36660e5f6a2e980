/*
 * Suspends until the given source loads contact info, then returns that result.
 */
package obfuscated

internal suspend fun loadStableContactInfo(
    contactInfoProvider: ContactInfoSource
): ContactInfo = contactInfoProvider.load()
