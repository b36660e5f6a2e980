package obfuscated

import de.talvovio.meincongstar.core.dialog.DialogName
import de.talvovio.meincongstar.core.dialog.DialogPriority
import javax.inject.Inject

/** The in-app dialog queue's default records: one inactive record per dialog name. */
class DialogCreatorFacade @Inject constructor() {
    fun createDialogs(): List<DialogPriority> = DialogName.entries.map { DialogPriority(name = it) }
}
