/*
 * Builds one ItemSourceEntry per scalar, each sharing first and second and taking the weight at
 * its own index.
 */
package obfuscated

public class SwatchList(first: Float, second: Float, scalars: ScalarSeries) : ItemSourceProvider {
  val items: Array<ItemSourceEntry>

  init {
    val size = scalars.getSize()
    this.items = Array(size) { i ->
      ItemSourceEntry(first, second, scalars.getWeight(i))
    }
  }

  /**
   * Reads the array directly, so valid indexes run from 0 to size minus 1.
   */
  override fun get(index: Int): ItemSource3 {
    return items[index]
  }
}
