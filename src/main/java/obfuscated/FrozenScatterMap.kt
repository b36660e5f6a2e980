/*
 * Map cursor type that only passes its root node and cursor array on to MapCursorBase.
 */
package obfuscated

@AnnotationC
public class FrozenScatterMap<K, V>(segments: MapNode<K, V>, cursors: Array<MapNodeCursor<K, V, V>>) : MapCursorBase<K, V, V>(segments, cursors)
