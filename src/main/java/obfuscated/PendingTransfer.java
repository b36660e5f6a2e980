/*
 * A deferred transfer of up to two key and list pairs. accept hands itself to the visitor's
 * visitTransfer. apply gives each pair with a non-null key to the owner's transfer, start pair
 * first and then end pair, always with null as the third argument.
 */
package obfuscated;

import java.util.ArrayList;

class PendingTransfer extends TransferBase {
    public final TransferOwner owner;
    public final Object startKey;
    public final ArrayList startList;
    public final Object endKey;
    public final ArrayList endList;

    public PendingTransfer(TransferOwner transfer, Object obj, ArrayList list, Object obj2, ArrayList list2) {
        super();
        this.owner = transfer;
        this.startKey = obj;
        this.startList = list;
        this.endKey = obj2;
        this.endList = list2;
    }

    @Override
    public void accept(TransitionValues transitionValues) {
        transitionValues.visitTransfer(this);
    }

    @Override
    public void apply(TransitionValues transitionValues) {
        Object obj = this.startKey;
        // A null key skips only its own pair. A null start key with a non-null end key transfers
        // just the end list.
        if (obj != null) {
            this.owner.transfer(obj, this.startList, null);
        }
        Object obj2 = this.endKey;
        if (obj2 != null) {
            this.owner.transfer(obj2, this.endList, null);
        }
    }
}
