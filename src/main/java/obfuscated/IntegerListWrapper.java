/*
 * Exposes a delegate integer list as a ListValue, returning the stored list itself and a new
 * IntegerValueIterator over it on each request.
 */
package obfuscated;

import java.util.List;

public class IntegerListWrapper extends ListValue<Integer, Integer>
{
  public IntegerListWrapper(List delegate)
  {
    super(delegate);
  }

  @Override
  public final List getItems()
  {
      return this.items;
  }

  @Override
  public final ValueIterator createIterator()
  {
      return new IntegerValueIterator(this.items);
  }
}
