/*
 * Its injectable constructor allocates an IntArray of length 8, because bitCount(8) is 1.
 */
package obfuscated

import javax.inject.Inject

@GeneratedMarker
public class IntArrayAllocator  {
  @Inject
  public constructor() {
    val array: IntArray = IntArray(
      if (Integer.bitCount(8) != 1) Integer.highestOneBit(7) shl 1 else 8
    )
  }
}
