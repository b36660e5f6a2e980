/*
 * Builds a new AIRSHIP_DATA_VOLUME_LOW alert definition from fixed dialog, callback and action
 * settings on each call.
 */
package obfuscated

public class DataVolumeLowAlertProvider : AlertProvider {
    override fun build(): AlertDefinition {
        return AlertDefinition(
            "AIRSHIP_DATA_VOLUME_LOW",
            DialogConfig(0, 254, 0L, 0L),
            AlertCallbacks(5),
            AlertActions(10)
        )
    }
}
