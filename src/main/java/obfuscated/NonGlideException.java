/*
 * Runtime exception that wraps a throwable raised by non-Glide code, keeping it as the cause under
 * a fixed message.
 */
package obfuscated;

final class NonGlideException extends RuntimeException {
   private static final long serialVersionUID = -7530898992688511851L;

   public NonGlideException(Throwable wrapped) {
      super("Unexpected exception thrown by non-Glide code", wrapped);
   }
}
