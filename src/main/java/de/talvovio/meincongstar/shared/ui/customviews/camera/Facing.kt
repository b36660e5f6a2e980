/*
 * Source-only marker annotation with no members or targets declared.
 */
package de.talvovio.meincongstar.shared.ui.customviews.camera

@Retention(AnnotationRetention.SOURCE)
annotation class Facing
