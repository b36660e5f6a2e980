/*
 * Declares an immutable value with key, value, label and summary strings, created through its
 * nested builder. AutoValue generates both implementations, and build rejects unset or null
 * properties.
 */
package obfuscated;

@Keep2
@AutoValue
public abstract class ConfigEntry {
    public abstract String getKey();

    public abstract String getValue();

    public abstract String getLabel();

    public abstract String getSummary();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setKey(String key);

        public abstract Builder setValue(String value);

        public abstract Builder setLabel(String label);

        public abstract Builder setSummary(String summary);

        public abstract ConfigEntry build();
    }
}
