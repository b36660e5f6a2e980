/*
 * A Function0 whose every invocation returns the very list it was constructed with, not a copy.
 */
package obfuscated;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

class ArrayListSupplier implements Function0
{
  public final ArrayList items;

  public ArrayListSupplier(ArrayList items)
  {
    this.items = items;
  }

  @Override
  public final Object invoke()
  {
    return this.items;
  }
}
