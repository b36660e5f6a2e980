/*
 * Collects the bounds stream into a BoundsCollector built around the drop-target handler,
 * suspending while it collects.
 */
package obfuscated

private suspend fun TaskScope.collectDebouncingComponentBounds(
  debouncingComponentBoundsFlow: ValueStream<Map<String, BoundsRect>>,
  dragAndDropTarget: DropTargetHandler,
) {
  debouncingComponentBoundsFlow.collect(BoundsCollector(dragAndDropTarget))
}
