/*
 * Saves the owner view's hierarchy state into a fresh SparseArray on each call and returns that
 * array.
 */
package obfuscated

import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import kotlin.jvm.internal.Lambda

@GeneratedMarker
internal class SaveHierarchyStateLambda(
    private val owner: ViewHostLayout<View>
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        val sparseArray = SparseArray<Parcelable>()
        // Android saves state only for views that have an id, so views without an id add nothing
        // to the array.
        owner.view.saveHierarchyState(sparseArray)
        val result = sparseArray

        return result
    }
}
