/*
 * Navigation request that appends an entry for the "select_address" destination to the current
 * back stack. The new entry carries a ResultRequest holding the result receiver, the view-model
 * type and the id of the entry that was on top. The constructor rejects any receiver that Java
 * serialization cannot write. equals, hashCode and toString cover name, view-model type, receiver
 * and arguments, and they compare and hash arguments through BundleEquality.
 */
package obfuscated

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import de.talvovio.libs.navigation.NavController

import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream

@DataClassAnnotation
class StartForResult<R : Parcelable, T : ViewModel>(
    val viewModelType: Class<T>,
    val resultReceiver: ResultHandler<R, T>,
    val arguments: Bundle?
) : NavRequest() {
    val name: String = "select_address"

    init {
        if ("select_address".contains("/")) throw IllegalArgumentException(
            "Name parameter was 'select_address' and contains slashes (/) which does not make any sense."
        )

        // The result receiver has to survive serialization
        try {
            val byteArrayOutputStream = ByteArrayOutputStream()
            val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
            // writeObject throws when any object reachable from the receiver is not Serializable.
            // The catch below turns that into IllegalArgumentException with the original as cause.
            objectOutputStream.writeObject(resultReceiver)
            objectOutputStream.flush()
            byteArrayOutputStream.toByteArray()
            byteArrayOutputStream.close()
            objectOutputStream.close()
        } catch (ex: Exception) {
            throw IllegalArgumentException(
                "Error while trying to persist ResultReceiver, make sure this argument is actually serializable",
                ex
            )
        }
    }

    override fun execute(controller: NavController) {
        val backStackEntries: List<BackStackEntry> = controller.currentBackStack
        // An empty back stack has no entry to link a result to, so the request does nothing.
        if (backStackEntries.isEmpty()) {
            return
        }

        val lastBackStackEntry: BackStackEntry = backStackEntries.last()

        // The id of the top entry goes into the ResultRequest next to the receiver and view-model
        // type; the last field is always null.
        val navTypeInfo = ResultRequest(
            resultReceiver,
            lastBackStackEntry.id,
            viewModelType,
            null
        )
        // Throws if the navigation graph has no destination with this name.
        val navDestination =
            controller.navGraph.findByName(name)
                ?: throw IllegalArgumentException("Unknown navigation target $name")
        val backStackEntry = controller.createEntry(arguments, navDestination, navTypeInfo)

        // The new entry is appended after the existing entries, so it becomes the top and the
        // earlier entries stay below it.
        controller.replaceCurrentBackStack(backStackEntries + backStackEntry)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact class, so a subclass instance never equals a StartForResult.
        if (other?.javaClass != StartForResult::class.java) return false

        val that = other as StartForResult<*, *>
        if (name != that.name || viewModelType != that.viewModelType || resultReceiver != that.resultReceiver || !BundleEquality.bundlesEqual(
                arguments,
                that.arguments
            )
        ) return false
        return true
    }

    override fun hashCode(): Int {
        var result: Int = name.hashCode()
        result = result * 31 + viewModelType.hashCode()
        result = result * 31 + resultReceiver.hashCode()
        // viewModelName is always null and hashes to 0
        result *= 31
        // Null arguments add 0. For example, with null arguments the final value is the previous
        // result times 31.
        result =
            result * 31 + (if (arguments != null) BundleEquality.bundleHashCode(arguments) else 0)
        return result
    }

    override fun toString(): String {
        return "StartForResult(name=" + name + ", viewModelType=" + viewModelType + ", resultReceiver=" + resultReceiver + ", viewModelName=" + null + ", arguments=" + arguments + ")"
    }
}
