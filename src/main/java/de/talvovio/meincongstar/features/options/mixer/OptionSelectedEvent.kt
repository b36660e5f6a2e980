/*
 * Names an option group and the option just chosen, which may be null.
 */
package de.talvovio.meincongstar.features.options.mixer

import de.talvovio.meincongstar.features.options.mars.OptionGroupType

data class OptionSelectedEvent(val optionGroupType: OptionGroupType, val newOptionId: String?)
