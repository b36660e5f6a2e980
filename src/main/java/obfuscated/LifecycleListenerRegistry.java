/*
 * Sends the start, stop and destroy lifecycle events to each registered target.
 */
package obfuscated;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleListenerRegistry implements LifecycleCallbacks {
    /**
     * The set is backed by a WeakHashMap, so a target no longer referenced elsewhere can drop out
     * without being removed.
     */
    public final Set targets = Collections.newSetFromMap(new WeakHashMap());

    @Override // obfuscated.LifecycleCallbacks
    public final void onDestroy() {
        // Iterates the list from CollectionSnapshots.snapshot rather than the weak set itself.
        // Each target gets the event in that list's order.
        for (LifecycleTarget target : (ArrayList<LifecycleTarget>) CollectionSnapshots.snapshot(this.targets)) {
            target.onDestroy();
        }
    }

    @Override // obfuscated.LifecycleCallbacks
    public final void onStart() {
        for (LifecycleTarget target : (ArrayList<LifecycleTarget>) CollectionSnapshots.snapshot(this.targets)) {
            target.onStart();
        }
    }

    @Override // obfuscated.LifecycleCallbacks
    public final void onStop() {
        for (LifecycleTarget target : (ArrayList<LifecycleTarget>) CollectionSnapshots.snapshot(this.targets)) {
            target.onStop();
        }
    }
}
