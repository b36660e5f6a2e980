/*
 * Copies each key of an Android Bundle, with its value, into a LinkedHashMap that keeps the order
 * in which keySet yields the keys.
 */
package obfuscated

import android.os.Bundle

/**
 * Transforms Android Bundle mappings back into Kotlin standard maps.
 */
@AnnotationD
object BundleUtils3 {
    fun bundleToMap(bundle: Bundle): LinkedHashMap<String, Any?> {
        val set = bundle.keySet()
        val destination = CollectionUtils.collectionSizeOrDefault(set, 10)
        val capacity = CollectionsKtHelper.mapCapacity(destination)
        // The capacity is never below 16; for example, a computed capacity of 4 becomes 16, while
        // 40 stays 40.
        val map = if (capacity < 16) 16 else capacity
        val linkedHashInstance = LinkedHashMap<String, Any?>(map)
        for (key in set) {
            val value = bundle.get(key)
            linkedHashInstance[key] = value
        }
        return linkedHashInstance
    }
}
