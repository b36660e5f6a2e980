/*
 * Growable list of primitive ints stored in an int array plus a count of used slots, boxing values
 * only at the List interface. Every mutator calls checkMutable from the base class before changing
 * anything, then shifts or grows the array in place. A full array is replaced by a larger one
 * sized by SizeMath.mulDivAdd(count, 3, 2, 1). Bulk adding and equality take a fast array path
 * when the other list is also a U1a and defer to the base class otherwise.
 */
package obfuscated;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

final class U1a extends AbstractIntList implements RandomAccess, IntListInterface, MarkerInterface8 {
   /**
    * Backing storage; only the first count slots are elements, the rest is spare capacity.
    */
   public int[] values;
   /**
    * Number of live elements, held from index 0.
    */
   public int count;

   static {
      new U1a(new int[0], 0, false);
   }

   /**
    * Default list: mutable, empty, with room for 10 ints before the first growth.
    */
   public U1a() {
      this(new int[10], 0, true);
   }

   /**
    * Uses the given array itself as storage, not a copy; its first count slots become the
    * elements.
    */
   public U1a(int[] values, int count, boolean mutable) {
      super(mutable);
      this.values = values;
      this.count = count;
   }

   /**
    * Inserts at an index from 0 to count, where count appends. With spare room the tail shifts
    * right in place; otherwise a larger array is filled by two copies that leave a gap at index.
    * Example: [1,2,3] with capacity 4, add(1, 9) moves 2 and 3 up one slot and gives [1,9,2,3].
    */
   @Override
   public final void add(int index, Object element) {
      // Unboxing comes before the mutability check, so a null element throws NullPointerException.
      int intValue = (Integer) element;
      checkMutable();
      if(index >= 0) {
         int count = this.count;
         if(index <= count) {
            int[] values = this.values;
            if(count < values.length) {
               System.arraycopy(values, index, values, index + 1, count - index);
            } else {
               int[] grown = new int[SizeMath.mulDivAdd(count, 3, 2, 1)];
               System.arraycopy(values, 0, grown, 0, index);
               System.arraycopy(this.values, index, grown, index + 1, this.count - index);
               this.values = grown;
            }
            this.values[index] = intValue;
            this.count++;
            modCount++;
            return;
         }
      }
      // Reached for a negative index or one past count.
      throw new IndexOutOfBoundsException(HashUtils2.indexMessage("Index:", index, this.count, ", Size:"));
   }

   /**
    * Delegates to append and always reports true.
    */
   @Override
   public final boolean add(Object element) {
      append((Integer) element);
      return true;
   }

   /**
    * Another U1a is appended with a single arraycopy, growing the array to exactly the combined
    * size; any other collection goes to the base class.
    */
   @Override
   public final boolean addAll(Collection collection) {
      checkMutable();
      Charset charset = EncodingHolder.charset;
      // A null collection fails here with NullPointerException.
      collection.getClass();
      if(!(collection instanceof U1a)) {
         return super.addAll(collection);
      }
      U1a other = (U1a) collection;
      int otherCount = other.count;
      // An empty source leaves the list untouched and returns false.
      if(otherCount == 0) {
         return false;
      }
      int ownCount = this.count;
      // Ensures ownCount + otherCount cannot pass Integer.MAX_VALUE, so the sum never wraps to a
      // negative size.
      if(Integer.MAX_VALUE - ownCount < otherCount) {
         throw new OutOfMemoryError();
      }
      int newCount = ownCount + otherCount;
      int[] values = this.values;
      if(newCount > values.length) {
         this.values = Arrays.copyOf(values, newCount);
      }
      System.arraycopy(other.values, 0, this.values, this.count, other.count);
      this.count = newCount;
      modCount++;
      return true;
   }

   @Override
   public final boolean contains(Object element) {
      return indexOf(element) != -1;
   }

   /**
    * Writes at slot count, first moving to a larger array when every slot is used.
    */
   public final void append(int value) {
      checkMutable();
      int count = this.count;
      int[] values = this.values;
      if(count == values.length) {
         int[] grown = new int[SizeMath.mulDivAdd(count, 3, 2, 1)];
         System.arraycopy(values, 0, grown, 0, count);
         this.values = grown;
      }
      this.values[this.count++] = value;
   }

   /**
    * Valid indexes are 0 to count - 1; spare slots past count are rejected even though the array
    * has them.
    */
   public final void checkIndex(int index) {
      if(index < 0 || index >= this.count) {
         throw new IndexOutOfBoundsException(HashUtils2.indexMessage("Index:", index, this.count, ", Size:"));
      }
   }

   /**
    * Against another U1a it compares counts, then the live ints only, so spare capacity never
    * affects equality.
    */
   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      if(!(other instanceof U1a)) {
         return super.equals(other);
      }
      U1a list = (U1a) other;
      if(this.count != list.count) {
         return false;
      }
      int[] otherValues = list.values;
      for(int i = 0; i < this.count; i++) {
         if(this.values[i] != otherValues[i]) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final Object get(int index) {
      checkIndex(index);
      return this.values[index];
   }

   /**
    * Same 31-based formula as List.hashCode over the live ints; for [1,2] it gives (31 + 1) * 31 +
    * 2 = 994.
    */
   @Override
   public final int hashCode() {
      int hash = 1;

      int i;
      for(i = 0; i < this.count; ++i) {
         hash = hash * 31 + this.values[i];
      }

      return hash;
   }

   /**
    * Returns the first matching position, or -1 for no match or a non-Integer argument, including
    * null.
    */
   @Override
   public final int indexOf(Object element) {
      int result;
      if(!(element instanceof Integer)) {
         result = -1;
      } else {
         int target = ((Integer)element).intValue();
         int count = this.count;
         int i = 0;

         while(true) {
            if(i >= count) {
               result = -1;
               break;
            }

            // result is set before the comparison so that breaking on a match returns the current
            // position.
            result = i;
            if(this.values[i] == target) {
               break;
            }

            ++i;
         }
      }

      return result;
   }

   /**
    * Shifts the tail left by one unless the last element is removed; the old last slot keeps its
    * value but lies beyond count. Returns the removed int.
    */
   @Override
   public final Object remove(int index) {
      checkMutable();
      checkIndex(index);
      int[] values = this.values;
      int removed = values[index];
      int count = this.count;
      if(index < count - 1) {
         System.arraycopy(values, index + 1, values, index, count - index - 1);
      }
      this.count--;
      modCount++;
      return removed;
   }

   /**
    * Slides the elements from toIndex onward down to fromIndex and shrinks count by the range
    * length. Example: count 5, removeRange(1, 3) moves slots 3 and 4 to 1 and 2, leaving count 3.
    */
   @Override
   public final void removeRange(int fromIndex, int toIndex) {
      checkMutable();
      if(toIndex < fromIndex) {
         throw new IndexOutOfBoundsException("toIndex < fromIndex");
      }
      int[] values = this.values;
      System.arraycopy(values, toIndex, values, fromIndex, this.count - toIndex);
      this.count -= toIndex - fromIndex;
      modCount++;
   }

   /**
    * Replaces the value in place, changing neither count nor modCount, and returns the previous
    * int.
    */
   @Override
   public final Object set(int index, Object element) {
      int intValue = (Integer) element;
      checkMutable();
      checkIndex(index);
      int[] values = this.values;
      int previous = values[index];
      values[index] = intValue;
      return previous;
   }

   @Override
   public final int size() {
      return this.count;
   }

   // Returns a mutable copy whose backing array has the given capacity.
   @Override
   public final IntListInterface copyWithCapacity(int capacity) {
      // A capacity below count would drop elements, so it is rejected; extra slots are zero-filled
      // by Arrays.copyOf.
      if(capacity >= this.count) {
         int[] copy = Arrays.copyOf(this.values, capacity);
         return new U1a(copy, this.count, true);
      } else {
         throw new IllegalArgumentException();
      }
   }
}
