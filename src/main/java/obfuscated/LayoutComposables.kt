/*
 * Provides horizontal and vertical paged layouts, each as a full function and a WithDefaults
 * wrapper. Each wrapper calls its full function, and both full functions call PagerCore.layout.
 * Each function folds per-argument bits into Int masks, three bits per slot starting at bit 1,
 * taken from the incoming changed values or from boolean results of calls on the object returned
 * by composer.r. Those masks decide whether the body runs and are rearranged into the flag Ints
 * passed on. Afterwards, when a0 returns non-null, its d field receives a new object holding the
 * function's own arguments.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Slot i covers bits 3i+1 to 3i+3: ten slots in dirty and five in dirty1. If a slot's low two bits
 * in changed or changed1 are nonzero, the slot is kept as given. Otherwise the code writes its
 * lower bit (2, 16, 128 and so on) or its upper bit (4, 32, 256 and so on), chosen by the result
 * of N, k, i, e or n. defaults bits 0x1000 and 0x2000 request substitutes for placement and
 * edgeEffect.
 */
fun HorizontalLayout(
  state: LayoutState,
  modifier: Modifier,
  contentStyle: ContentStyle,
  contentPadding: ContentPadding,
  beyondCount: Int,
  spacing: Float,
  verticalAlignment: ChoiceHandler.Second,
  flingHandler: FlingHandler,
  userScrollEnabled: Boolean,
  dragState: DragState?,
  placement: ContentMeasure,
  edgeEffect: ScrollEdgeEffect,
  pageContent: PageContent,
  composer: Composer,
  changed: Int,
  changed1: Int,
  defaults: Int
) {
  val restartComposer = composer.r(1860873769)
  // Example: changed = 0 with N(state) true gives dirty = 4, while changed = 2 keeps dirty = 2
  // without calling N.
  var dirty: Int =
    if ((changed and 6) == 0) {
      (if (restartComposer.N(state)) 4 else 2) or changed
    } else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (restartComposer.N(modifier)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (restartComposer.N(contentStyle)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (restartComposer.N(contentPadding)) 2048 else 1024)
  }
  if ((changed and 0x6000) == 0) {
    dirty = dirty or (if (restartComposer.k(beyondCount)) 16384 else 8192)
  }
  if ((changed and 0x30000) == 0) {
    dirty = dirty or (if (restartComposer.i(spacing)) 131072 else 65536)
  }
  if ((changed and 0x180000) == 0) {
    dirty = dirty or (if (restartComposer.N(verticalAlignment)) 1048576 else 524288)
  }
  if ((changed and 0xc00000) == 0) {
    dirty = dirty or (if (restartComposer.N(flingHandler)) 8388608 else 4194304)
  }
  if ((changed and 0x6000000) == 0) {
    dirty = dirty or (if (restartComposer.e(userScrollEnabled)) 67108864 else 33554432)
  }
  if ((changed and 0x30000000) == 0) {
    // Slot 9 is tied to no parameter: it is filled from e on a constant false and later moves to
    // slot 3 of the first PagerCore.layout flag Int.
    dirty = dirty or (if (restartComposer.e(false)) 536870912 else 268435456)
  }
  var dirty1: Int =
    if ((changed1 and 6) == 0) {
      // Slot 0 of dirty1 likewise comes from n(null) and ends up in slot 2 of the second flag Int.
      changed1 or (if (restartComposer.n(null)) 4 else 2)
    } else changed1
  if ((changed1 and 0x30) == 0) {
    dirty1 = dirty1 or (if (restartComposer.n(dragState)) 32 else 16)
  }
  // With defaults bit 0x1000 set, placement's slot is forced to 0x180 without calling N. placement
  // is then replaced by ContentMeasure.StartPlacement when defaults are applied below.
  val defaultPlacement = defaults and 0x1000
  if (defaultPlacement != 0) {
    dirty1 = dirty1 or 0x180
  } else if ((changed1 and 0x180) == 0) {
    dirty1 = dirty1 or (if (restartComposer.N(placement)) 256 else 128)
  }
  if ((changed1 and 0xc00) == 0) {
    // When this slot is computed, it gets 2048 only if defaults bit 0x2000 is clear and
    // N(edgeEffect) is true; a default request yields 1024.
    dirty1 = dirty1 or (if ((defaults and 0x2000) != 0 || !restartComposer.N(edgeEffect)) 1024 else 2048)
  }
  if ((changed1 and 0x6000) == 0) {
    dirty1 = dirty1 or (if (restartComposer.n(pageContent)) 16384 else 8192)
  }
  val edgeEffect2: ScrollEdgeEffect
  val placement2: ContentMeasure
  // The body runs only when F returns true for bit 0 of dirty and this comparison. The comparison
  // is false only when bit 0 is clear and the lower bit of every slot is set in both masks. For
  // example, ten slots holding 2, 16, 128 and so on up to 268435456 sum to exactly 306783378, and
  // five dirty1 slots give 2+16+128+1024+8192 = 9362. A single slot holding 4 instead of 2 makes
  // the comparison true.
  if (restartComposer.F(
      dirty and 1,
      (dirty and 0x12492493) != 306783378 || (dirty1 and 0x2493) != 9362
    )
  ) {
    restartComposer.z0()
    // If bit 0 of changed is set and g0 returns false, the caller's placement and edgeEffect are
    // kept even when defaults ask for substitutes. Under bit 0x2000, edgeEffect's slot 3 is still
    // cleared.
    if ((changed and 1) != 0 && !restartComposer.g0()) {
      restartComposer.y()
      if ((defaults and 0x2000) != 0) {
        dirty1 = dirty1 and 0x1c00.inv()
      }
      placement2 = placement
      edgeEffect2 = edgeEffect
    } else {
      if (defaultPlacement != 0) {
        placement2 = ContentMeasure.StartPlacement
      } else {
        placement2 = placement
      }
      if ((defaults and 0x2000) != 0) {
        // The substitute edgeEffect comes from RememberedValues.getCachedValue. Its dirty1 slot is
        // zeroed, so slot 7 of the first flag Int below is 0.
        edgeEffect2 = RememberedValues.getCachedValue(restartComposer)
        dirty1 = dirty1 and 0x1c00.inv()
      } else {
        edgeEffect2 = edgeEffect
      }
    }
    restartComposer.Z()
    // Orientation is fixed to LayoutAxis.Horizontal and horizontal alignment to
    // AlignmentDefaults.defaultHorizontal; only the vertical alignment comes from the caller.
    val orientation = LayoutAxis.Horizontal
    val horizontalAlignment = AlignmentDefaults.defaultHorizontal
    val shifted6 = dirty shr 6
    val shifted12 = dirty shl 12
    val shifted1 = dirty1 shl 6
    // The flag Ints move each slot to a new position. dirty slot 1 becomes slot 0 via shr 3, and
    // slot 0 becomes slot 1 via shl 3. Slots 4 and 5 move to slots 8 and 9 via shl 12, and
    // flingHandler's slot 7 goes to slot 5. contentPadding's slot 3 becomes slot 0 of the second
    // Int via shr 9. The constants 0x6000 in the first Int and 0xc00 in the second fill slots 4
    // and 3, which no mask term sets.
    PagerCore.layout(
      modifier,
      state,
      contentStyle,
      orientation,
      flingHandler,
      userScrollEnabled,
      edgeEffect2,
      beyondCount,
      spacing,
      contentPadding,
      dragState,
      horizontalAlignment,
      verticalAlignment,
      placement2,
      pageContent,
      restartComposer,
      ((dirty shr 3) and 0xe) or 0x6000 or ((dirty shl 3) and 0x70) or (dirty and 0x380) or
        ((dirty shr 18) and 0x1c00) or (shifted6 and 0x70000) or (shifted6 and 0x380000) or
        ((dirty1 shl 12) and 0x1c00000) or (shifted12 and 0xe000000) or (shifted12 and 0x70000000),
      (shifted1 and 0x380) or (((dirty shr 9) and 0xe) or 0xc00 or (dirty1 and 0x70)) or
        (0xe000 and shifted6) or ((dirty1 shl 9) and 0x70000) or (shifted1 and 0x380000)
    )
  } else {
    // When the body is skipped, y is called and the passed placement and edgeEffect are kept for
    // the object stored below.
    restartComposer.y()
    placement2 = placement
    edgeEffect2 = edgeEffect
  }
  // The stored HorizontalLayoutUpdate receives the resolved placement2 and edgeEffect2 together
  // with the caller's original changed, changed1 and defaults, not the computed masks.
  val scopeUpdate = restartComposer.a0()
  if (scopeUpdate != null) {
    scopeUpdate.d = HorizontalLayoutUpdate(
      state, modifier, contentStyle, contentPadding, beyondCount, spacing, verticalAlignment,
      flingHandler, userScrollEnabled, dragState, placement2, edgeEffect2, pageContent,
      changed, changed1, defaults
    )
  }
}

/**
 * Computes slots only for state through spacing, for flingHandler and for placement. The slots for
 * verticalAlignment, userScrollEnabled and slot 9 are set to both low bits through 0x180000 and
 * 0x36000000 without any check. dirty1 is the constant 0xc16 plus 128 or 256 for placement.
 */
fun HorizontalLayoutWithDefaults(
  state: LayoutState,
  modifier: Modifier,
  contentStyle: ContentStyle,
  contentPadding: ContentPadding,
  beyondCount: Int,
  spacing: Float,
  verticalAlignment: ChoiceHandler.Second,
  flingHandler: FlingHandler,
  userScrollEnabled: Boolean,
  dragState: DragState?,
  placement: ContentMeasure,
  pageContent: PageContent,
  composer: Composer,
  changed: Int
) {
  val restartComposer = composer.r(1163833967)
  var dirty: Int =
    if ((changed and 6) == 0) {
      (if (restartComposer.N(state)) 4 else 2) or changed
    } else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (restartComposer.N(modifier)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (restartComposer.N(contentStyle)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (restartComposer.N(contentPadding)) 2048 else 1024)
  }
  if ((changed and 0x6000) == 0) {
    dirty = dirty or (if (restartComposer.k(beyondCount)) 16384 else 8192)
  }
  val dirtyWithSpacing: Int =
    (if ((0x30000 and changed) == 0) {
      dirty or (if (restartComposer.i(spacing)) 131072 else 65536)
    } else dirty) or 0x180000
  val dirtyAll: Int =
    (if ((0xc00000 and changed) == 0) {
      dirtyWithSpacing or (if (restartComposer.N(flingHandler)) 8388608 else 4194304)
    } else dirtyWithSpacing) or 0x36000000
  // Example: N(placement) false gives 128 or 0xc16 = 0xc96, and 0xc96 and 0x493 = 0x492 = 1170, so
  // only dirtyAll can make the comparison below true. With N true, 0xd16 gives 0x412 and the
  // comparison is true.
  val dirty1: Int = (if (!restartComposer.N(placement)) 128 else 256) or 0xc16
  var enabled = userScrollEnabled
  val alignment: ChoiceHandler.Second
  val dragState1: DragState?
  if (restartComposer.F(
      dirtyAll and 1,
      (0x12492493 and dirtyAll) != 306783378 || (dirty1 and 0x493) != 1170
    )
  ) {
    restartComposer.z0()
    val dirty2: Int
    // With bit 0 of changed set and g0 false, the caller's verticalAlignment and dragState are
    // used as given. Otherwise the defaults apply: AlignmentDefaults.defaultVertical, a drag state
    // from StateFactory4.rememberDragState for the horizontal axis, and userScrollEnabled forced
    // to true. Both paths clear dirty1 slot 1.
    if ((changed and 1) != 0 && !restartComposer.g0()) {
      restartComposer.y()
      dirty2 = dirty1 and 0x70.inv()
      alignment = verticalAlignment
      dragState1 = dragState
    } else {
      alignment = AlignmentDefaults.defaultVertical
      val orientation = LayoutAxis.Horizontal
      dragState1 = StateFactory4.rememberDragState(state, orientation, restartComposer, (dirtyAll and 0xe) or 0x1b0)
      dirty2 = dirty1 and 0x70.inv()
      enabled = true
    }
    restartComposer.Z()
    // Masking dirtyAll with 0x7ffffffe clears bit 0 and bit 31. The second mask keeps dirty1 slots
    // 0 to 2 via 0x3fe, drops slot 3 and sets 0x6000 in slot 4. With defaults at 0,
    // HorizontalLayout substitutes nothing, so this edgeEffect, taken from
    // RememberedValues.getCachedValue, is used as passed.
    HorizontalLayout(
      state,
      modifier,
      contentStyle,
      contentPadding,
      beyondCount,
      spacing,
      alignment,
      flingHandler,
      enabled,
      dragState1,
      placement,
      RememberedValues.getCachedValue(restartComposer),
      pageContent,
      restartComposer,
      dirtyAll and 0x7ffffffe,
      (dirty2 and 0x3fe) or 0x6000,
      0
    )
  } else {
    // When the body is skipped, the caller's alignment, dragState and userScrollEnabled are kept
    // for the stored object.
    restartComposer.y()
    alignment = verticalAlignment
    dragState1 = dragState
  }
  val scopeUpdate = restartComposer.a0()
  if (scopeUpdate != null) {
    // ComposeScreenItem is built from the possibly replaced alignment, dragState1 and enabled,
    // with 1 as its last argument; VerticalLayoutWithDefaults passes 0 there.
    scopeUpdate.d = ComposeScreenItem(
      state, modifier, contentStyle, contentPadding, beyondCount, spacing, alignment,
      flingHandler, enabled, dragState1, placement, pageContent, changed, 1
    )
  }
}

/**
 * Uses the same slot scheme as HorizontalLayout but takes no defaults Int. placement and
 * edgeEffect get no substitutes and pass through unchanged. Orientation is LayoutAxis.Vertical and
 * vertical alignment is AlignmentDefaults.defaultVertical.
 */
fun VerticalLayout(
  state: LayoutState,
  modifier: Modifier,
  contentStyle: ContentStyle,
  contentPadding: ContentPadding,
  beyondCount: Int,
  spacing: Float,
  horizontalAlignment: ChoiceHandler.First,
  flingHandler: FlingHandler,
  userScrollEnabled: Boolean,
  dragState: DragState?,
  placement: ContentMeasure,
  edgeEffect: ScrollEdgeEffect,
  pageContent: PageContent,
  composer: Composer,
  changed: Int,
  changed1: Int
) {
  val restartComposer = composer.r(-1590376023)
  var dirty: Int =
    if ((changed and 6) == 0) {
      (if (restartComposer.N(state)) 4 else 2) or changed
    } else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (restartComposer.N(modifier)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (restartComposer.N(contentStyle)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (restartComposer.N(contentPadding)) 2048 else 1024)
  }
  if ((changed and 0x6000) == 0) {
    dirty = dirty or (if (restartComposer.k(beyondCount)) 16384 else 8192)
  }
  if ((changed and 0x30000) == 0) {
    dirty = dirty or (if (restartComposer.i(spacing)) 131072 else 65536)
  }
  if ((changed and 0x180000) == 0) {
    dirty = dirty or (if (restartComposer.N(horizontalAlignment)) 1048576 else 524288)
  }
  if ((changed and 0xc00000) == 0) {
    dirty = dirty or (if (restartComposer.N(flingHandler)) 8388608 else 4194304)
  }
  if ((changed and 0x6000000) == 0) {
    dirty = dirty or (if (restartComposer.e(userScrollEnabled)) 67108864 else 33554432)
  }
  if ((changed and 0x30000000) == 0) {
    dirty = dirty or (if (restartComposer.e(false)) 536870912 else 268435456)
  }
  var dirty1: Int =
    if ((changed1 and 6) == 0) {
      changed1 or (if (restartComposer.n(null)) 4 else 2)
    } else changed1
  if ((changed1 and 0x30) == 0) {
    dirty1 = dirty1 or (if (restartComposer.n(dragState)) 32 else 16)
  }
  if ((changed1 and 0x180) == 0) {
    dirty1 = dirty1 or (if (restartComposer.N(placement)) 256 else 128)
  }
  if ((changed1 and 0xc00) == 0) {
    dirty1 = dirty1 or (if (restartComposer.N(edgeEffect)) 2048 else 1024)
  }
  if ((changed1 and 0x6000) == 0) {
    // The condition is negated but the result matches the other slots: n false gives 8192, and n
    // true gives 16384.
    dirty1 = dirty1 or (if (!restartComposer.n(pageContent)) 8192 else 16384)
  }
  if (restartComposer.F(
      dirty and 1,
      (dirty and 0x12492493) != 306783378 || (dirty1 and 0x2493) != 9362
    )
  ) {
    restartComposer.z0()
    // Nothing is substituted here; the g0 check only decides whether y is called.
    if ((changed and 1) != 0 && !restartComposer.g0()) {
      restartComposer.y()
    }
    restartComposer.Z()
    val orientation = LayoutAxis.Vertical
    val verticalAlignment = AlignmentDefaults.defaultVertical
    val shifted6 = dirty shr 6
    val shifted12 = dirty shl 12
    val shifted9 = dirty shr 9
    val shifted1 = dirty1 shl 6
    // The second flag Int differs from the horizontal one. horizontalAlignment, dirty slot 6,
    // lands in slot 3 via shr 9, and the constant 0x6000 fills slot 4. The horizontal version
    // instead puts its alignment in slot 4 and the constant 0xc00 in slot 3.
    PagerCore.layout(
      modifier,
      state,
      contentStyle,
      orientation,
      flingHandler,
      userScrollEnabled,
      edgeEffect,
      beyondCount,
      spacing,
      contentPadding,
      dragState,
      horizontalAlignment,
      verticalAlignment,
      placement,
      pageContent,
      restartComposer,
      ((dirty shr 3) and 0xe) or 0x6000 or ((dirty shl 3) and 0x70) or (dirty and 0x380) or
        ((dirty shr 18) and 0x1c00) or (shifted6 and 0x70000) or (shifted6 and 0x380000) or
        ((dirty1 shl 12) and 0x1c00000) or (shifted12 and 0xe000000) or (shifted12 and 0x70000000),
      (shifted1 and 0x380) or ((shifted9 and 0xe) or 0x6000 or (dirty1 and 0x70)) or
        (shifted9 and 0x1c00) or ((dirty1 shl 9) and 0x70000) or (shifted1 and 0x380000)
    )
  } else {
    restartComposer.y()
  }
  val scopeUpdate = restartComposer.a0()
  if (scopeUpdate != null) {
    scopeUpdate.d = VerticalLayoutUpdate(
      state, modifier, contentStyle, contentPadding, beyondCount, spacing, horizontalAlignment,
      flingHandler, userScrollEnabled, dragState, placement, edgeEffect, pageContent,
      changed, changed1
    )
  }
}

/**
 * Mirrors HorizontalLayoutWithDefaults with the axes swapped. The default path uses
 * AlignmentDefaults.defaultHorizontal and a drag state remembered for LayoutAxis.Vertical, then
 * calls VerticalLayout without a defaults Int.
 */
fun VerticalLayoutWithDefaults(
  state: LayoutState,
  modifier: Modifier,
  contentStyle: ContentStyle,
  contentPadding: ContentPadding,
  beyondCount: Int,
  spacing: Float,
  horizontalAlignment: ChoiceHandler.First,
  flingHandler: FlingHandler,
  userScrollEnabled: Boolean,
  dragState: DragState?,
  placement: ContentMeasure,
  pageContent: PageContent,
  composer: Composer,
  changed: Int
) {
  val restartComposer = composer.r(-1474550033)
  var dirty: Int =
    if ((changed and 6) == 0) {
      (if (restartComposer.N(state)) 4 else 2) or changed
    } else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (restartComposer.N(modifier)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (restartComposer.N(contentStyle)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (restartComposer.N(contentPadding)) 2048 else 1024)
  }
  if ((changed and 0x6000) == 0) {
    dirty = dirty or (if (restartComposer.k(beyondCount)) 16384 else 8192)
  }
  val dirtyWithSpacing: Int =
    (if ((0x30000 and changed) == 0) {
      dirty or (if (restartComposer.i(spacing)) 131072 else 65536)
    } else dirty) or 0x180000
  val dirtyAll: Int =
    (if ((0xc00000 and changed) == 0) {
      dirtyWithSpacing or (if (restartComposer.N(flingHandler)) 8388608 else 4194304)
    } else dirtyWithSpacing) or 0x36000000
  val dirty1: Int = (if (!restartComposer.N(placement)) 128 else 256) or 0xc16
  var enabled = userScrollEnabled
  val alignment: ChoiceHandler.First
  val dragState1: DragState?
  if (restartComposer.F(
      dirtyAll and 1,
      (0x12492493 and dirtyAll) != 306783378 || (dirty1 and 0x493) != 1170
    )
  ) {
    restartComposer.z0()
    val dirty2: Int
    if ((changed and 1) != 0 && !restartComposer.g0()) {
      restartComposer.y()
      dirty2 = dirty1 and 0x70.inv()
      alignment = horizontalAlignment
      dragState1 = dragState
    } else {
      alignment = AlignmentDefaults.defaultHorizontal
      val orientation = LayoutAxis.Vertical
      dragState1 = StateFactory4.rememberDragState(state, orientation, restartComposer, (dirtyAll and 0xe) or 0x1b0)
      dirty2 = dirty1 and 0x70.inv()
      enabled = true
    }
    restartComposer.Z()
    VerticalLayout(
      state,
      modifier,
      contentStyle,
      contentPadding,
      beyondCount,
      spacing,
      alignment,
      flingHandler,
      enabled,
      dragState1,
      placement,
      RememberedValues.getCachedValue(restartComposer),
      pageContent,
      restartComposer,
      dirtyAll and 0x7ffffffe,
      (dirty2 and 0x3fe) or 0x6000
    )
  } else {
    restartComposer.y()
    alignment = horizontalAlignment
    dragState1 = dragState
  }
  val scopeUpdate = restartComposer.a0()
  if (scopeUpdate != null) {
    scopeUpdate.d = ComposeScreenItem(
      state, modifier, contentStyle, contentPadding, beyondCount, spacing, alignment,
      flingHandler, enabled, dragState1, placement, pageContent, changed, 0
    )
  }
}
