/*
 * Holds one validation failure as mutable fields: the violated rule, a message text and a string
 * resource id, all optional with null or 0 defaults.
 */
package de.talvovio.meincongstar.shared.ui.validation

import androidx.annotation.StringRes
import com.mobsandgeeks.saripaar.Rule

class OccurredError @JvmOverloads constructor(
    var violatedRule: Rule<*>? = null,
    var message: String? = null,
    @StringRes
    var messageResId: Int = 0
)
