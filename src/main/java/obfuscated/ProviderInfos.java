/*
 * Interface namespace that holds an abstract value type with key, type and value strings.
 */
package obfuscated;

public interface ProviderInfos {

    @ValueType
    public static abstract class ProviderInfo {
        public abstract String getKey();

        public abstract String getType();

        public abstract String getValue();
    }
}
