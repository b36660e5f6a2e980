/*
 * Declares AnalyticsContentType as an empty class tagged with ClassMarker.
 */
package obfuscated

@ClassMarker
class AnalyticsContentType
