/*
 * Looks up message info by asking a fixed array of sources in order and delegating to the first
 * one that supports the given message type. The support check and the lookup walk the sources in
 * the same order, so whichever source isSupported reports is also the one messageInfoFor uses.
 */
package obfuscated;

final class ChainedMessageInfoFactory implements MessageInfoSource {
   public final MessageInfoSource[] factories;

   public ChainedMessageInfoFactory(MessageInfoSource... factories) {
      this.factories = factories;
   }

   @Override
   public final MessageInfoDescriptor messageInfoFor(Class messageType) {
      char index = 0;

      MessageInfoSource factory;
      // Only indexes 0 and 1 are tried, so the array must hold at least two sources, and the
      // earlier one wins when both support a type.
      while(index < 2) {
         factory = this.factories[index];
         if (factory.isSupported(messageType)) {
            return factory.messageInfoFor(messageType);
         }

         ++index;
      }

      // Reached only when neither of the two sources supports the type.
      throw new UnsupportedOperationException("No factory is available for message type: " + messageType.getName());
   }

   @Override
   public final boolean isSupported(Class messageType) {
      char index = 0;

      while(index < 2) {
         if (this.factories[index].isSupported(messageType)) {
            return true;
         }

         ++index;
      }

      return false;
   }
}
