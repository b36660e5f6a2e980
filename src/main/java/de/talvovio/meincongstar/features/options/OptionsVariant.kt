/*
 * Selects which layout the options screen shows: tabbed groups or the mixer.
 */
package de.talvovio.meincongstar.features.options

enum class OptionsVariant {
    MIXER,
    CLASSIC
}
