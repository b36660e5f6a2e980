/*
 * Shared event logger, survey logger and consent store, exposed as static fields.
 */
package obfuscated

@ClassMarker
object ModuleSingletons {
    @JvmField
    val medalliaEventLogger = MedalliaEventLogger()

    @JvmField
    val surveyLogger = SurveyLogger()

    @JvmField
    val consentStore = ConsentStore()
}
