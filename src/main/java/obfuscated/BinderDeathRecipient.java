/*
 * Reacts to a binder's death by unlinking the recipient stored for that binder in the registry's
 * deathRecipients map and removing that map entry, all while holding the map's lock.
 */
package obfuscated;

import android.os.IBinder;
import android.os.IInterface;

import java.util.NoSuchElementException;

/**
 * A death recipient that unlinks the service's binder and removes it from
 * the registry when the binder dies.
 */
public final class BinderDeathRecipient implements IBinder.DeathRecipient {
    /**
     * Its outer registry owns the recipient map that is consulted when the binder dies.
     */
    public final BinderRegistry.DeathListener owner;
    public final ServiceHolder serviceHolder;

    public BinderDeathRecipient(BinderRegistry.DeathListener owner, ServiceHolder serviceHolder) {
        this.owner = owner;
        this.serviceHolder = serviceHolder;
    }

    @Override
    public final void binderDied() {
        BinderRegistry.DeathListener binderDeathListener = owner;
        ServiceHolder serviceHolder = this.serviceHolder;
        BinderRegistry registry = binderDeathListener.outer;

        try {
            // Fails fast with a NullPointerException if the listener has no registry.
            registry.getClass();
            // Holding the map's lock keeps the get, the unlink and the remove together as one step
            // for that map.
            synchronized (registry.deathRecipients) {
                IInterface service = serviceHolder.service;
                IBinder binder;
                // A holder without a service yields no binder, so nothing is unlinked or removed.
                if (service == null) {
                    binder = null;
                } else {
                    binder = service.asBinder();
                }

                if (binder != null) {
                    // Unlinks the recipient registered for this binder, which need not be this
                    // object; a NoSuchElementException from a recipient that was never linked is
                    // swallowed below.
                    binder.unlinkToDeath((IBinder.DeathRecipient) registry.deathRecipients.get(binder), 0);
                    registry.deathRecipients.remove(binder);
                    return;
                }
            }
        } catch (NoSuchElementException ignored) {
            // The recipient was not linked; nothing to unlink.
        }

        return;
    }
}
