/*
 * On each layout callback, it stores the parent's root position as a center, or
 * DurationHolder.Zero without a parent. It then stores the center of the root bounds.
 */
package obfuscated

private class ParentCenterTracker(
    private val parentCenter: MutableValueState<DurationHolder>,
    private val center: MutableValueState<ColorValueBox>,
  ) : Function1<LayoutCoords, Unit> {
    override operator fun invoke(coords: LayoutCoords) {
      parentCenter.value =
        coords.parentLayoutCoordinates?.positionInRoot()?.toCenter() ?: DurationHolder.Zero
      storeCenter(rootBounds(coords).center(), center)
    }

  }
