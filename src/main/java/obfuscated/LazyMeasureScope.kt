/*
 * Gives lazy layouts a measure scope that turns an item index into measurables by subcomposing the
 * item's content once and caching the list per index. Every MeasureScope call is delegated to the
 * wrapped subcompose scope.
 */
package obfuscated

import androidx.collection.mutableIntObjectMapOf
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.SubcomposeMeasureScope

@GeneratedMarker
@DataClassAnnotation
internal class LazyMeasureScope(
  val contentFactory: ItemContentFactory,
  val measureScope: SubcomposeMeasureScope,
) : ItemMeasureScope, MeasureScope by measureScope {
  /**
   * The provider factory is invoked once per scope instance, and every lookup in measurablesAt
   * uses this result.
   */
  val itemProvider: ItemProvider = contentFactory.itemProvider.invoke()

  // Cache of already subcomposed items by index.
  val itemsCache = mutableIntObjectMapOf<List<Measurable>>()

  fun measurablesAt(index: Int): List<Measurable> {
    val cached = itemsCache[index]
    if (cached != null) {
      return cached
    }
    // On a cache miss, the key, content type and content are fetched for the index, and the
    // content is subcomposed under that key.
    val key = itemProvider.getKey(index)
    val type = itemProvider.getContentType(index)
    val content = contentFactory.getContent(index, key, type)
    val measurables = measureScope.subcompose(key, content)
    itemsCache[index] = measurables
    return measurables
  }
}
