/*
 * Creates one instance during class initialization; the private constructor allows no others.
 */
package obfuscated;

final class InstanceHolder2 extends MarkerBase {
  static {
    new InstanceHolder2();
  }

  private InstanceHolder2() {}
}
