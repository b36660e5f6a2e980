/*
 * Caches one built object per lifecycle key and must be called on the main thread. The first
 * request for a key builds it through the factory, stores it and registers a
 * LifecycleCleanupListener tied to this cache and key; later requests return the stored one.
 */
package obfuscated;

import android.content.Context;

import java.util.HashMap;

final class LifecycleManagerCache {
    public final ManagerRetriever.Factory factory;
    public final HashMap managersByLifecycle = new HashMap();

    public LifecycleManagerCache(ManagerRetriever.Factory bVar) {
        this.factory = bVar;
    }

    public final com.bumptech.glide.j getOrCreateManager(Context context, com.bumptech.glide.a aVar, androidx.lifecycle.m mVar, androidx.fragment.app.D d, boolean z) {
        Util.assertMainThread();
        Util.assertMainThread();
        HashMap hashMap = this.managersByLifecycle;
        com.bumptech.glide.j jVar = (com.bumptech.glide.j) hashMap.get(mVar);
        if (jVar == null) {
            LifecycleHolder lifecycleHolder = new LifecycleHolder(mVar);
            ManagerTreeNode notAnnotated = new NoOpListener();
            jVar = this.factory.build(aVar, lifecycleHolder, notAnnotated, context);
            hashMap.put(mVar, jVar);
            lifecycleHolder.addListener(new LifecycleCleanupListener(this, mVar));
            // The flag only matters when the object is first built; cached objects are returned
            // without this call.
            if (z) {
                jVar.m();
            }
        }
        return jVar;
    }

    public final class NoOpListener implements ManagerTreeNode {
    }
}
