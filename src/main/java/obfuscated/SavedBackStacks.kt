package obfuscated

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The saved form of one back stack entry.
 */
@Parcelize
class SavedBackStackEntry(
    val name: String,
    val id: String,
    val arguments: Bundle,
    val savedState: Bundle,
    val visible: Boolean,
    val sharedViewModelNames: List<String>,
    val resultRequest: ResultRequest<*, *>?,
    val result: Parcelable?,
) : Parcelable

/**
 * The saved back stacks, by stack key.
 */
@Parcelize
class SavedBackStacks(val stacks: HashMap<String, List<SavedBackStackEntry>>) : Parcelable
