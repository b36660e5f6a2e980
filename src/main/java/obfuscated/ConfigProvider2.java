/*
 * Provider whose get hands every call to ConfigProviderModule.provideConfig. InstanceHolder keeps
 * one shared instance, which is created when the holder is first used.
 */
package obfuscated;

@W77
@iG1
@jt6
public final class ConfigProvider2 implements gI2 {
  @Override
  public final Object get() {
    return ConfigProviderModule.provideConfig();
  }

  public static final class InstanceHolder {
    public static final ConfigProvider2 INSTANCE = new ConfigProvider2();

    private InstanceHolder() {}
  }
}
