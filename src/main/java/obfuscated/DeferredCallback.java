/*
 * Defers a text-field selection step until invoked. It captures start and end holders plus the
 * selection state, and kind chooses whether invoking updates or finishes the selection; each call
 * returns Unit.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

public final class DeferredCallback implements Function0 {
    public final Holders.ValueHolder $end;
    public final Holders.ValueHolder $start;
    public final int kind;
    public final TextFieldSelectionState this$0;

    public DeferredCallback(Holders.ValueHolder start, Holders.ValueHolder end, TextFieldSelectionState state, int i) {
        this.kind = i;
        this.$start = start;
        this.$end = end;
        this.this$0 = state;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 call updateSelection; kind 2 and every other value call finishSelection,
        // always passing start, end and state in that order.
        switch (this.kind) {
            case 0:
                TextFieldSelectionState.updateSelection(this.$start, this.$end, this.this$0);
                return Unit.INSTANCE;
            case 1:
                TextFieldSelectionState.updateSelection(this.$start, this.$end, this.this$0);
                return Unit.INSTANCE;
            case 2:
                TextFieldSelectionState.finishSelection(this.$start, this.$end, this.this$0);
                return Unit.INSTANCE;
            default:
                TextFieldSelectionState.finishSelection(this.$start, this.$end, this.this$0);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets the same fields as the first constructor, but takes state before end in its parameter
     * list.
     */
    public DeferredCallback(Holders.ValueHolder start, TextFieldSelectionState state, Holders.ValueHolder end, int i) {
        this.kind = i;
        this.$start = start;
        this.this$0 = state;
        this.$end = end;
    }
}
