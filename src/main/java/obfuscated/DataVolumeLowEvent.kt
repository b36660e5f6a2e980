/*
 * Tracking event with the fixed name "data_volume_low" and no fields.
 */
package obfuscated

@DataClassAnnotation
class DataVolumeLowEvent : TrackingEvent("data_volume_low") {

    @GeneratedMarker
    companion object
}
