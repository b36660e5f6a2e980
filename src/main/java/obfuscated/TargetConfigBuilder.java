/*
 * Builder that creates a fresh OptionsStore and preloads it for StreamSharingCase with capture
 * type STREAM_SHARING, target class and a generated target name.
 */
package obfuscated;

import java.util.UUID;

class TargetConfigBuilder implements UseCaseOptions.Builder<StreamSharingCase, StreamSharingCaseConfig, TargetConfigBuilder> {
    public final OptionsStore config;

    public TargetConfigBuilder() {
        OptionsStore v = OptionsStore.create();
        this.config = v;
        Object targetName = null;
        Object targetClass = null;
        // An unset option makes retrieve throw IllegalArgumentException; the catch turns that into
        // null, meaning not yet set.
        try {
            targetClass = v.retrieve(TargetOptions.TARGET_CLASS);
        } catch (IllegalArgumentException e) {
            // option not set yet
        }
        Class cls = (Class) targetClass;
        // A preset target class other than StreamSharingCase is rejected, while an unset one
        // passes.
        if (cls != null && !cls.equals(StreamSharingCase.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
        }
        v.insert(UseCaseOptions.CAPTURE_TYPE, ConfigFactory.CaptureType.STREAM_SHARING);
        v.insert(TargetOptions.TARGET_CLASS, StreamSharingCase.class);
        try {
            targetName = v.retrieve(TargetOptions.TARGET_NAME);
        } catch (IllegalArgumentException e) {
            // option not set yet
        }
        // The default name is the canonical class name, a dash and a random UUID, so each builder
        // gets a distinct name.
        if (targetName == null) {
            v.insert(TargetOptions.TARGET_NAME, StreamSharingCase.class.getCanonicalName() + "-" + UUID.randomUUID());
        }
    }
}
