/*
 * Single-method contract that supplies a FieldValue as configuration on demand.
 */
package obfuscated;

public interface ConfigProvider3
{

    FieldValue provideConfig();
}
