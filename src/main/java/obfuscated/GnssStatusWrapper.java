/*
 * Wraps an Android GnssStatus and delegates equals and hashCode to it, so two wrappers are equal
 * exactly when their statuses are equal.
 */
package obfuscated;

import android.location.GnssStatus;

@SingletonAnnotation
@Keep2
class GnssStatusWrapper extends ViewBase2 {
    public final GnssStatus status;

    public GnssStatusWrapper(GnssStatus gnssStatus) {
        // getClass() rejects a null status at construction, so equals and hashCode can use it
        // without checks.
        gnssStatus.getClass();
        this.status = gnssStatus;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GnssStatusWrapper)) {
            return false;
        }
        return this.status.equals(((GnssStatusWrapper) obj).status);
    }

    @Override
    public final int hashCode() {
        return this.status.hashCode();
    }

    @SingletonAnnotation
    public static class ApiHolder {

        private ApiHolder() {
        }
    }

    @SingletonAnnotation
    public static class StatusHolder {

        private StatusHolder() {
        }
    }
}
