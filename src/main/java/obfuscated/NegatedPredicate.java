/*
 * Returns true for an Element that is not valid; any other argument type throws on the cast.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

@SuppressWarnings("rawtypes")
class NegatedPredicate implements Function1
{
  @Override
  public final Object invoke(Object arg)
  {
    Element it = (Element) arg;
    return !it.isValid();
  }

  public NegatedPredicate() {}
}
