/*
 * Abstract generated value type that exposes a config value and has a matching abstract builder.
 */
package obfuscated;

@GeneratedValue
public abstract class ConfigBase extends ValueBase {
   public abstract ConfigSpec.Value getConfig();

   @GeneratedValue.Builder
   public abstract static class Builder extends ValueBase.Builder<ConfigBase.Builder> {
   }
}
