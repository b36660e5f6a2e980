/*
 * WrapperBase subclass that only forwards its RsSource to the base constructor.
 */
package obfuscated;

class RsWrapper extends WrapperBase {
   public RsWrapper(RsSource source) {
      super(source);
   }
}
