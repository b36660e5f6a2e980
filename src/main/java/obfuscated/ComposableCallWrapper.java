/*
 * Packs the arguments for one of seven composable calls into a single two-argument function, and
 * kind chooses which call runs. The composer arrives as the first argument. The second argument
 * must be an Integer, but its value is ignored. Each branch casts first and second to the types
 * its target expects, passes flag through, forwards bits with its low bit set and returns the unit
 * value.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public final class ComposableCallWrapper implements ComposableFunction
{
  public final int kind;
  public final Object first;
  public final Object second;
  public final boolean flag;
  public final int bits;

  /**
   * The three constructors store the same five fields and differ only in parameter order.
   */
  public ComposableCallWrapper(Object first, boolean flag, Object second, int bits, int kind)
  {
    this.kind = kind;
    this.first = first;
    this.flag = flag;
    this.second = second;
    this.bits = bits;
  }

  public ComposableCallWrapper(boolean flag, Object first, Object second, int bits, int kind)
  {
    this.kind = kind;
    this.flag = flag;
    this.first = first;
    this.second = second;
    this.bits = bits;
  }

  public ComposableCallWrapper(Object first, Object second, boolean flag, int bits, int kind)
  {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.flag = flag;
    this.bits = bits;
  }

  @Override
  public final Object invoke(Object arg1, Object arg2)
  {
    Composer composer = (Composer) arg1;
    ((Integer) arg2).getClass();

    switch (this.kind) {
      case 0: {
        // Setting bit 0 before the update means that bits of 6 reach it as 7, and every branch
        // does the same.
        int $changed = ChangedFlags.update(this.bits | 1);
        Function0 $onClick = (Function0) this.second;
        ComposeWidgetsKt.ClickableSurface($changed, composer, (Modifier) this.first, $onClick, this.flag);
        return UnitValue.INSTANCE;
      }
      case 1: {
        BillsViewDefaults defaults = BillsViewKt.defaults;
        String iconDescription = (String) this.first;
        String displayName = (String) this.second;

        BillsViewKt.expandChevron(
            iconDescription, displayName, this.flag, composer, ChangedFlags.update(this.bits | 1));
        return UnitValue.INSTANCE;
      }
      case 2: {
        String testTagSuffix = (String) this.second;
        NullChecks.checkParameter(testTagSuffix, "$testTagSuffix");
        int $changed = ChangedFlags.update(this.bits | 1);
        TaggedRowKt.TaggedRow((TaggedRowData) this.first, this.flag, testTagSuffix, composer, $changed);
        return UnitValue.INSTANCE;
      }
      case 3: {
        int $changed = ChangedFlags.update(this.bits | 1);
        ToggleContentCallbacks callbacks = (ToggleContentCallbacks) this.second;
        ToggleContentKt.ToggleContent((ToggleContentData) this.first, this.flag, callbacks, composer, $changed);
        return UnitValue.INSTANCE;
      }
      case 4: {
        ActionHandler $onClick = (ActionHandler) this.second;
        int $changed = ChangedFlags.update(this.bits | 1);
        CardViewKt.CardView((CardData) this.first, this.flag, $onClick, composer, $changed);
        return UnitValue.INSTANCE;
      }
      case 5: {
        androidx.compose.ui.focus.u focusRequester = (androidx.compose.ui.focus.u) this.first;
        // A null focus requester fails this check before AttachmentsRow runs.
        NullChecks.checkParameter(focusRequester, "$fistAttachmentFocusRequester");
        AttachmentsViewKt.AttachmentsRow(
            this.flag, focusRequester, (ActionHandler) this.second, composer, ChangedFlags.update(this.bits | 1));
        return UnitValue.INSTANCE;
      }
      // Any kind other than 0 through 5 lands here, so a negative or out-of-range kind still calls
      // SelectionOverlay with first cast to SelectionDirection.
      default: {
        int $changed = ChangedFlags.update(this.bits | 1);
        SelectionOverlayState state = (SelectionOverlayState) this.second;
        SelectionOverlayKt.SelectionOverlay(this.flag, (SelectionDirection) this.first, state, composer, $changed);
        return UnitValue.INSTANCE;
      }
    }
  }
}
