/*
 * Immutable location sample holding coordinates, a satellite count and a timestamp, together with
 * a source descriptor and flags for whether altitude, speed and bearing are present. The nested
 * types are plain value holders set once in their constructors.
 */
package obfuscated;

public class LocationFix {
    public final double latitude;
    public final double longitude;
    public final int satellites;
    public final SourceInfo source;
    public final AccuracyFlags accuracy;
    public final long timestamp;

    /**
     * Parameters come in a different order from the field declarations: timestamp first, then
     * source and accuracy, with latitude before longitude.
     */
    public LocationFix(long timestamp, SourceInfo source, AccuracyFlags accuracy, double latitude, double longitude, int satellites) {
        this.timestamp = timestamp;
        this.source = source;
        this.accuracy = accuracy;
        this.latitude = latitude;
        this.longitude = longitude;
        this.satellites = satellites;
    }

    public static class SourceInfo {
        public final int kind;

        public SourceInfo(int kind) {
            this.kind = kind;
        }
    }

    public static class AccuracyFlags {
        public final boolean hasBearing;
        public final boolean hasAltitude;
        public final boolean hasSpeed;

        /**
         * Arguments are altitude, speed and bearing in that order, which differs from the order
         * the fields are declared.
         */
        public AccuracyFlags(boolean hasAltitude, boolean hasSpeed, boolean hasBearing) {
            this.hasAltitude = hasAltitude;
            this.hasSpeed = hasSpeed;
            this.hasBearing = hasBearing;
        }
    }

}
