/*
 * Shows the skeleton only while loading, and only if the backend flag is true, or if the flag is
 * null and loading was already underway before.
 */
package de.talvovio.meincongstar.core.ui.components

// Decides from the loading flags whether the skeleton is shown.
private object ShowSkeletonCondition : (Boolean, Boolean?, Boolean) -> Boolean {
  override fun invoke(isLoading: Boolean, showSkeletonByBackend: Boolean?, wasLoadingBefore: Boolean): Boolean {
    val showSkeletonByBackendNotSet = showSkeletonByBackend == null && wasLoadingBefore
    val showSkeletonByBackendTrue = showSkeletonByBackend == true

    return (isLoading && showSkeletonByBackendNotSet) || (isLoading && showSkeletonByBackendTrue)
  }
}
