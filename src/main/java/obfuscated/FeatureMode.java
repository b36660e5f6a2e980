/*
 * A three-valued setting: automatic, explicitly enabled, or explicitly disabled.
 */
package obfuscated;

public enum FeatureMode {
  AUTOMATIC,
  ENABLED,
  DISABLED;

  private FeatureMode() {}
}
