/*
 * Declares an open class that extends BaseSchedulerHelper without adding any members.
 */
package obfuscated

@ClassMarker
internal open class CompatScreen : BaseSchedulerHelper() {
}
