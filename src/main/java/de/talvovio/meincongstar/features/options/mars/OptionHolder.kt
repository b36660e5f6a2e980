/*
 * Marks a type that exposes a database Option, which may be null.
 */
package de.talvovio.meincongstar.features.options.mars

import de.talvovio.meincongstar.shared.database.Option

interface OptionHolder {
    val option: Option?
}
