/*
 * Casts its argument to a Boolean, selects items from the shared ListHolder list through
 * CollectionUtils, and wraps the resulting collection in a new CollectionWrapper.Value.
 */
package obfuscated;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

class BooleanToCollectionMapper implements Function1 {
   /**
    * Shared instance; the class holds no state of its own.
    */
   public static final BooleanToCollectionMapper INSTANCE = new BooleanToCollectionMapper();

   public BooleanToCollectionMapper() {
   }

   @Override
   public final Object invoke(Object value) {
      boolean flag = (Boolean) value;
      ListHolder.INSTANCE.getClass();
      Collection collection = (Collection) CollectionUtils.select(ListHolder.items);
      return new CollectionWrapper.Value(collection);
   }
}
