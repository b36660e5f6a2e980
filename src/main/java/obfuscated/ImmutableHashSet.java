/*
 * Immutable hash set that keeps its elements in an ordered array for iteration and copying and in
 * an open-addressed, linearly probed table for membership tests, with a precomputed hash code
 * returned as is.
 */
package obfuscated;

import java.util.Iterator;

final class ImmutableHashSet extends ImmutableSetBase {
   public static final Object[] EMPTY_ARRAY = new Object[0];
   /**
    * The zero-length table makes contains return false without probing.
    */
   public static final ImmutableHashSet EMPTY = new ImmutableHashSet(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);
   public final transient Object[] elements;
   public final transient int hash;
   public final transient Object[] table;
   /**
    * Probe indices are ANDed with this value, which keeps them inside the table when its length is
    * a power of two and mask is that length minus one.
    */
   public final transient int mask;
   /**
    * Count of leading entries of elements that belong to the set; copying, iteration and the list
    * view all stop here.
    */
   public final transient int size;

   public ImmutableHashSet(int hash, int mask, int size, Object[] elements, Object[] table) {
      this.elements = elements;
      this.hash = hash;
      this.table = table;
      this.mask = mask;
      this.size = size;
   }

   @Override
   public final int copyIntoArray(Object[] dst) {
      Object[] elements1 = this.elements;
      int length = this.size;
      System.arraycopy(elements1, 0, dst, 0, length);
      return length;
   }

   @Override
   public final boolean contains(Object target) {
      if (target == null) {
         return false;
      } else if (this.table.length == 0) {
         return false;
      } else {
         // spread the hash code before probing the open-addressed table
         int smear = (int) (Integer.rotateLeft((int) (target.hashCode() * -862048943L), 15) * 461845907L);
         // Probing starts at the smeared hash and moves one slot at a time, wrapping through the
         // mask; e.g. with mask 7 a smear of 13 starts at slot 5, then checks 6, 7 and 0.
         int index = smear;

         while (true) {
            index &= this.mask;
            Object candidate = this.table[index];
            // The loop stops only on an empty slot or a match, so the table must keep at least one
            // null slot.
            if (candidate == null) {
               return false;
            }

            if (candidate.equals(target)) {
               return true;
            }

            index++;
         }
      }
   }

   @Override
   public final int size() {
      return this.size;
   }

   @Override
   public final ReadOnlyIterator readOnlyIterator() {
      return this.asList().listIterator(0);
   }

   @Override
   public final Iterator iterator() {
      return this.asList().listIterator(0);
   }

   @Override
   public final int hashCode() {
      return this.hash;
   }

   @Override
   public final Object[] internalArray() {
      return this.elements;
   }

   @Override
   public final int internalArrayStart() {
      return 0;
   }

   @Override
   public final int internalArrayEnd() {
      return this.size;
   }

   @Override
   public final ImmutableListBase createAsList() {
      // The list view covers the first size entries of elements, which fixes the iteration order.
      return ImmutableListBase.fromArray(this.size, this.elements);
   }
}
