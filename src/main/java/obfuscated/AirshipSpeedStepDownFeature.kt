/*
 * Supplies the AIRSHIP_SPEED_STEP_DOWN feature definition, pairing IntegerSupplier 8 with
 * ProviderFactory 18.
 */
package obfuscated

class AirshipSpeedStepDownFeature : FeatureProvider {
    override fun definition(): FeatureDefinition =
        FeatureDefinition(
            "AIRSHIP_SPEED_STEP_DOWN",
            IntegerSupplier(8),
            ProviderFactory(18),
        )
}
