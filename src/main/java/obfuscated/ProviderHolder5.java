/*
 * The nested implementation's initializer calls ThreadPoolHolder.createWorker for each instance.
 */
package obfuscated;

@InterfaceMarker
interface ProviderHolder5 {
  class ProviderImpl implements ProviderHolder5 {
    public final Worker store = ThreadPoolHolder.createWorker();
  }
}
