/*
 * Fills a lazy vertical grid with up to three parts, in order: a headline item built from uiState
 * when there are SIM cards, one item per card, and a footer when uiState.showFooter is set. The
 * header and footer get span providers built from columnCount. Card items are keyed by
 * SimCardItemKey over the same list. Every card item is rendered through one SimCardGridItem,
 * which holds the modifier, the shared row height state and itemContent.
 */
package obfuscated;

import androidx.compose.ui.Modifier;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SimCardGridContent implements Function1 {

    public final Modifier modifier;
    public final Function1 itemContent;
    public final SimCardListState uiState;
    public final int columnCount;
    public final List simCards;
    public final MutableComposeState rowHeightState;

    public SimCardGridContent(List simCards, SimCardListState uiState, int columnCount, Modifier modifier, MutableComposeState rowHeightState, Function1 itemContent) {
        this.simCards = simCards;
        this.uiState = uiState;
        this.columnCount = columnCount;
        this.modifier = modifier;
        this.rowHeightState = rowHeightState;
        this.itemContent = itemContent;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DispatchTarget dispatchTarget = (DispatchTarget) obj;
        List list = this.simCards;
        Intrinsics.checkNotNullParameter(dispatchTarget, "$this$LazyVerticalGrid");
        boolean areEqual = ((Collection)list).isEmpty();
        int i = this.columnCount;
        // An empty list skips the headline, but the footer depends only on showFooter, so the
        // footer can appear alone.
        if (!areEqual) {
            SpanProvider headerSpan = new SpanProvider(i, 4);
            SimManageHeadlineItem simManageHeadlineItem = new SimManageHeadlineItem(this.uiState);
            DispatchTarget.dispatchDefaults(dispatchTarget, null, headerSpan, new ComposeLayout(1953602531, simManageHeadlineItem, true), 5);
        }
        int size = list.size();
        SimCardItemKey itemKey = new SimCardItemKey(list);
        SimCardGridItem gridItem = new SimCardGridItem(list, this.modifier, this.rowHeightState, this.itemContent);
        // size may be zero, and then no card items are added.
        dispatchTarget.dispatchIndexed(size, itemKey, new ComposeLayout(-1942245546, gridItem, true));
        if (this.uiState.showFooter) {
            SpanProvider footerSpan = new SpanProvider(i, 5);
            SimCardGridSingletons.instance.getClass();
            DispatchTarget.dispatchDefaults(dispatchTarget, null, footerSpan, SimCardGridSingletons.footerContent, 5);
        }
        return Unit.INSTANCE;
    }
}
