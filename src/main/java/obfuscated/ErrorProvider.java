/*
 * Supplier that never returns a value: each get throws a ProviderException carrying the stored
 * message.
 */
package obfuscated;

class ErrorProvider implements ValueSupplier<Object> {
   public final String messageTemplate;

   public ErrorProvider(String messageTemplate) {
      this.messageTemplate = messageTemplate;
   }

   @Override
   public final Object get() {
      throw new ProviderException(this.messageTemplate);
   }
}
