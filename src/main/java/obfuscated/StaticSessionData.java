/*
 * Value type combining app, OS and device data into one SessionData. It is equal to any
 * SessionData whose three getters match, hashes all three parts with 1000003, and has a readable
 * toString.
 */
package obfuscated;

final class StaticSessionData extends SessionData {

    public final SessionData.AppData appData;

    public final SessionData.OsData osData;

    public final SessionData.DeviceData deviceData;

    public StaticSessionData(SessionData.AppData appData, SessionData.OsData osData, SessionData.DeviceData deviceData) {
        this.appData = appData;
        this.osData = osData;
        this.deviceData = deviceData;
    }

    @Override
    public final SessionData.AppData getAppData() {
        return this.appData;
    }

    @Override
    public final SessionData.DeviceData getDeviceData() {
        return this.deviceData;
    }

    @Override
    public final SessionData.OsData getOsData() {
        return this.osData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SessionData) {
            SessionData sessionData = (SessionData) obj;
            // Each field is dereferenced here and in hashCode, so all three must be non-null.
            if (this.appData.equals(sessionData.getAppData()) && this.osData.equals(sessionData.getOsData()) && this.deviceData.equals(sessionData.getDeviceData())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order equals compares them: app, then OS, then device.
        return ((((this.appData.hashCode() ^ 1000003) * 1000003) ^ this.osData.hashCode()) * 1000003) ^ this.deviceData.hashCode();
    }

    @Override
    public final String toString() {
        return "StaticSessionData{appData=" + this.appData + ", osData=" + this.osData + ", deviceData=" + this.deviceData + "}";
    }
}
