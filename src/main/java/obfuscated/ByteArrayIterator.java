package obfuscated;

import java.util.NoSuchElementException;

/**
 * Iterates a ByteSource from index 0 up to its size, one byte per call. The size is read once at
 * construction and fixes the bound.
 */
class ByteArrayIterator extends ByteSource.ByteIteratorBase {
   public final ByteSource source;
   public int index = 0;
   public final int size;

   public ByteArrayIterator(ByteSource source) {
      this.source = source;
      this.size = source.size();
   }

   @Override
   public final byte nextByte() {
      int current = this.index;
      // Reading past the end throws NoSuchElementException. For example, a size of 3 yields
      // indices 0, 1 and 2, and the fourth call throws.
      if (current >= this.size) {
         throw new NoSuchElementException();
      } else {
         this.index = current + 1;
         return this.source.byteAt(current);
      }
   }

   @Override
   public final boolean hasNext() {
      return this.index < this.size;
   }
}
