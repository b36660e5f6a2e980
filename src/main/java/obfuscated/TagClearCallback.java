/*
 * Callback that, when the manager's feature check for flag g returns false, deletes stored tags
 * and pending audience updates from their data stores, each under its own lock, and in every case
 * then calls refresh(2) on the manager.
 */
package obfuscated;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class TagClearCallback implements com.urbanairship.i.c {

    public final ChannelManager manager;

    public final com.urbanairship.g dataStore;

    public TagClearCallback(ChannelManager manager, com.urbanairship.g dataStore) {
        this.manager = manager;
        this.dataStore = dataStore;
    }

    @Override
    public final void a() {
        int i = ChannelManager.INIT_TOKEN;
        ChannelManager this$0 = this.manager;
        // Both captured values are null-checked first, so a null fails before any store is
        // touched.
        NullChecks.checkParameter(this$0, "this$0");
        com.urbanairship.g dataStore = this.dataStore;
        NullChecks.checkParameter(dataStore, "$dataStore");
        if (!this$0.features.d(new com.urbanairship.i.b[] {com.urbanairship.i.b.g})) {
            // Each removal runs under its own lock, released in finally even if p throws, and the
            // two locks are never held together.
            Lock lock = this$0.tagLock;
            lock.lock();
            try {
                dataStore.p("com.urbanairship.push.TAGS");
                UnitResult unit = UnitResult.INSTANCE;
            } finally {
                lock.unlock();
            }
            AudienceUpdateStore store = this$0.audienceStore;
            ReentrantLock reentrantLock = store.lock;
            reentrantLock.lock();
            try {
                store.dataStore.p("com.urbanairship.channel.PENDING_AUDIENCE_UPDATES");
            } finally {
                reentrantLock.unlock();
            }
        }
        // The refresh runs whether or not anything was cleared.
        this$0.refresh(2);
    }
}
