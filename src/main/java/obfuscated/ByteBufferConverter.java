/*
 * Turns raw bytes from ByteDataLoader into a ByteBuffer by wrapping the array.
 */
package obfuscated;

import java.nio.ByteBuffer;

class ByteBufferConverter implements ByteDataLoader.DataConverter<ByteBuffer> {

   @Override
   public final Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
   }

   @Override
   public final ByteBuffer decode(byte[] data) {
      // wrap shares the array without copying it, so later changes to data show through the
      // buffer.
      return ByteBuffer.wrap(data);
   }

   public ByteBufferConverter() {
   }
}
