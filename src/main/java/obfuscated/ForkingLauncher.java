/*
 * Given a forking point, starts one ForkingTask per element of the stored collection. Each task
 * shares the same scope, receiver and extra marker but gets its own element, cast to MarkerType,
 * as its per-task marker.
 */
package obfuscated;

import java.util.AbstractCollection;
import java.util.Collection;

import kotlin.jvm.functions.Function1;

class ForkingLauncher implements Function1 {

    public final AbstractCollection elements;
    public final ForkingScope owner;
    public final ReceiverContext receiver;
    public final MarkerType extra;

    public ForkingLauncher(AbstractCollection elements, ForkingScope owner, ReceiverContext receiver, MarkerType extra) {
        this.elements = elements;
        this.owner = owner;
        this.receiver = receiver;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object o) {
        ForkingScope.ForkingPoint runForkingPoint = (ForkingScope.ForkingPoint) o;
        SharedState sharedState = SharedState.INSTANCE;
        Collection collection = elements;
        ForkingScope scope = owner;
        ReceiverContext receiver = this.receiver;
        MarkerType extra = this.extra;
        // An empty collection forks nothing; an element that is not a MarkerType fails with
        // ClassCastException when its task is built, after earlier elements have already been
        // forked.
        for (Object element : collection) {
            ForkingScope.ForkingPoint point = runForkingPoint;
            ForkingTask task = new ForkingTask(scope, receiver, (MarkerType) element, extra);
            point.fork(task);
        }
        return UnitValue.INSTANCE;
    }
}
