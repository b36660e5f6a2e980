/*
 * Decides whether a device quirk is enabled from force-enable and force-disable class sets plus a
 * default flag that applies when the device reports the quirk. isQuirkEnabled checks the
 * force-enabled set first, then the force-disabled set, then ANDs the flag with the device result.
 * The constructor copies both sets and turns null into an empty set, so later changes to the
 * caller's sets have no effect. equals and hashCode cover all three values.
 */
package obfuscated;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class QuirkSettings {
    public final boolean enabledWhenDeviceHasQuirk;

    public final Set forceEnabledQuirks;

    public final Set forceDisabledQuirks;

    public final boolean isQuirkEnabled(Class quirkClass, boolean quirkFoundInDevice) {
        // A class listed in both sets counts as enabled, because this check runs first.
        if (this.forceEnabledQuirks.contains(quirkClass)) {
            return true;
        }
        if (this.forceDisabledQuirks.contains(quirkClass)) {
            return false;
        }
        // Example: for an unlisted quirk with the flag true, the result is just
        // quirkFoundInDevice; with the flag false it is always false.
        return this.enabledWhenDeviceHasQuirk && quirkFoundInDevice;
    }

    @Override
    public final boolean equals(Object other) {
        // Also rejects null, since instanceof is false for null.
        if (!(other instanceof QuirkSettings)) {
            return false;
        }
        if (this == other) {
            return true;
        }
        QuirkSettings otherSettings = (QuirkSettings) other;
        return this.enabledWhenDeviceHasQuirk == otherSettings.enabledWhenDeviceHasQuirk && Objects.equals(this.forceEnabledQuirks, otherSettings.forceEnabledQuirks) && Objects.equals(this.forceDisabledQuirks, otherSettings.forceDisabledQuirks);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Boolean.valueOf(this.enabledWhenDeviceHasQuirk), this.forceEnabledQuirks, this.forceDisabledQuirks);
    }

    @Override
    public final String toString() {
        return "QuirkSettings{enabledWhenDeviceHasQuirk=" + this.enabledWhenDeviceHasQuirk + ", forceEnabledQuirks=" + this.forceEnabledQuirks + ", forceDisabledQuirks=" + this.forceDisabledQuirks + "}";
    }

    /**
     * Mutable holder for constructor arguments; the flag defaults to true and both sets start
     * null, which the constructor treats as empty.
     */
    public static class Builder {
        public boolean enabledWhenDeviceHasQuirk = true;
        public HashSet forceEnabledQuirks;
        public HashSet forceDisabledQuirks;
    }

    public QuirkSettings(boolean enabledWhenDeviceHasQuirk, HashSet forceEnabledQuirks, HashSet forceDisabledQuirks) {
        this.enabledWhenDeviceHasQuirk = enabledWhenDeviceHasQuirk;
        Set forceEnabled;
        if (forceEnabledQuirks == null) {
            forceEnabled = Collections.emptySet();
        } else {
            forceEnabled = new HashSet(forceEnabledQuirks);
        }
        this.forceEnabledQuirks = forceEnabled;
        Set forceDisabled;
        if (forceDisabledQuirks == null) {
            forceDisabled = Collections.emptySet();
        } else {
            forceDisabled = new HashSet(forceDisabledQuirks);
        }
        this.forceDisabledQuirks = forceDisabled;
    }
}
