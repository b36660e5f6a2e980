/*
 * Coordinates a thumbnail request and a full request as one Request, tracking a RequestState for
 * each under the shared requestLock. The children report back through onRequestSuccess and
 * onRequestFailed, and ask canSetImage, canNotifyCleared and canNotifyStatusChanged before acting;
 * each of these checks is also put to the optional parent. begin starts the thumbnail first,
 * unless the full request has already succeeded, then the full one, and a full success clears an
 * unfinished thumbnail. isComplete, isRunning and isCleared follow the full request's state only.
 * full and thumb must be assigned before begin, clear, pause or isAnyResourceSet are called, since
 * those dereference both.
 */
package obfuscated;

public class PairedRequestCoordinator implements RequestCoordinator, Request {
    public volatile PrimaryRequest full;
    public volatile Request thumb;
    /**
     * True only while begin runs; clear resets it, so a clear made on this thread during the
     * thumbnail's begin (the lock is reentrant) stops the full request from starting.
     */
    public boolean isRunningDuringBegin;
    public RequestCoordinator.RequestState fullState;
    /**
     * The chained assignment starts both states as CLEARED.
     */
    public RequestCoordinator.RequestState thumbState = fullState = RequestCoordinator.RequestState.CLEARED;
    public final Object requestLock;
    /**
     * Stored as Object and cast to RequestCoordinator at each use; null means this coordinator is
     * the root.
     */
    public final Object parent;

    public PairedRequestCoordinator(Object requestLock, RequestCoordinator parent) {
        this.requestLock = requestLock;
        this.parent = parent;
    }

    @Override
    public final boolean canSetImage(Request request) {
        boolean result;
        synchronized(this.requestLock) {
            Object parent = this.parent;
            // The thumbnail may set its image only until the full request succeeds, while the full
            // request always may, subject to the parent; e.g. fullState SUCCESS with the thumb
            // asking gives false.
            result = (parent == null || ((RequestCoordinator)parent).canSetImage(this)) && (request.equals(this.full) || this.fullState != RequestCoordinator.RequestState.SUCCESS);
        }
        return result;
    }

    @Override
    public final void onRequestFailed(Request request) {
        synchronized(this.requestLock) {
            // Only a full failure is reported to the parent; any other request is recorded as the
            // thumbnail failing.
            if(request.equals(this.full)) {
                this.fullState = RequestCoordinator.RequestState.FAILED;
                Object parent = this.parent;
                if(parent != null) {
                    ((RequestCoordinator)parent).onRequestFailed(this);
                }
                return;
            }
            this.thumbState = RequestCoordinator.RequestState.FAILED;
        }
    }

    @Override
    public final boolean isEquivalentTo(Request request) {
        if(request instanceof PairedRequestCoordinator) {
            PairedRequestCoordinator other = (PairedRequestCoordinator)request;
            // Two coordinators are equivalent when their full and thumb requests are pairwise
            // equivalent, with null matching only null.
            if((this.full == null ? other.full == null : this.full.isEquivalentTo(other.full)) && (this.thumb == null ? other.thumb == null : this.thumb.isEquivalentTo(other.thumb))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onRequestSuccess(Request request) {
        synchronized(this.requestLock) {
            // Any request other than the thumb is taken as the full request succeeding.
            if(!request.equals(this.thumb)) {
                this.fullState = RequestCoordinator.RequestState.SUCCESS;
                Object parent = this.parent;
                if(parent != null) {
                    ((RequestCoordinator)parent).onRequestSuccess(this);
                }
                // A thumbnail that has not completed is cleared once the full request succeeds;
                // canSetImage would refuse its image from then on anyway.
                if(!this.thumbState.isComplete()) {
                    this.thumb.clear();
                }
                return;
            }
            this.thumbState = RequestCoordinator.RequestState.SUCCESS;
        }
    }

    @Override
    public final RequestCoordinator getRoot() {
        RequestCoordinator root;
        synchronized(this.requestLock) {
            Object parent = this.parent;
            // Recurses up the parent chain; a coordinator with no parent is its own root.
            root = parent != null ? ((RequestCoordinator)parent).getRoot() : this;
        }
        return root;
    }

    @Override
    public final boolean canNotifyCleared(Request request) {
        boolean result;
        synchronized(this.requestLock) {
            Object parent = this.parent;
            // Only the full request may report a clear, and not while its state is PAUSED.
            result = (parent == null || ((RequestCoordinator)parent).canNotifyCleared(this)) && request.equals(this.full) && this.fullState != RequestCoordinator.RequestState.PAUSED;
        }
        return result;
    }

    @Override
    public final boolean isComplete() {
        synchronized(this.requestLock) {
            return this.fullState == RequestCoordinator.RequestState.SUCCESS;
        }
    }

    @Override
    public final boolean isCleared() {
        synchronized(this.requestLock) {
            return this.fullState == RequestCoordinator.RequestState.CLEARED;
        }
    }

    @Override
    public final boolean isRunning() {
        synchronized(this.requestLock) {
            return this.fullState == RequestCoordinator.RequestState.RUNNING;
        }
    }

    @Override
    public final boolean isAnyResourceSet() {
        boolean result;
        synchronized(this.requestLock) {
            // The thumb is asked first, and both children must be non-null.
            result = this.thumb.isAnyResourceSet() || this.full.isAnyResourceSet();
        }
        return result;
    }

    @Override
    public final boolean canNotifyStatusChanged(Request request) {
        boolean result;
        synchronized(this.requestLock) {
            Object parent = this.parent;
            // A status change passes only for the full request, and only while neither child has
            // set a resource.
            result = (parent == null || ((RequestCoordinator)parent).canNotifyStatusChanged(this)) && request.equals(this.full) && !this.isAnyResourceSet();
        }
        return result;
    }

    @Override
    public final void begin() {
        synchronized(this.requestLock) {
            this.isRunningDuringBegin = true;
            try {
                // After a full success the thumbnail is not restarted, and a thumbnail already
                // RUNNING is not begun twice.
                if(this.fullState != RequestCoordinator.RequestState.SUCCESS) {
                    RequestCoordinator.RequestState thumbState = this.thumbState;
                    RequestCoordinator.RequestState running = RequestCoordinator.RequestState.RUNNING;
                    if(thumbState != running) {
                        this.thumbState = running;
                        this.thumb.begin();
                    }
                }
                // Re-checked because the thumb's begin can call clear on this thread, which resets
                // the flag and leaves the full request unstarted.
                if(this.isRunningDuringBegin) {
                    RequestCoordinator.RequestState fullState = this.fullState;
                    RequestCoordinator.RequestState running = RequestCoordinator.RequestState.RUNNING;
                    if(fullState != running) {
                        this.fullState = running;
                        this.full.begin();
                    }
                }
            }
            finally {
                // Reset in finally, so an exception from a child's begin does not leave the flag
                // set.
                this.isRunningDuringBegin = false;
            }
        }
    }

    @Override
    public final void clear() {
        synchronized(this.requestLock) {
            this.isRunningDuringBegin = false;
            // Both states go to CLEARED first; the thumb is then cleared before the full request.
            this.thumbState = this.fullState = RequestCoordinator.RequestState.CLEARED;
            this.thumb.clear();
            this.full.clear();
        }
    }

    @Override
    public final void pause() {
        synchronized(this.requestLock) {
            // Children whose state is already complete are left as they are; only unfinished ones
            // are marked PAUSED and paused.
            if(!this.thumbState.isComplete()) {
                this.thumbState = RequestCoordinator.RequestState.PAUSED;
                this.thumb.pause();
            }
            if(!this.fullState.isComplete()) {
                this.fullState = RequestCoordinator.RequestState.PAUSED;
                this.full.pause();
            }
        }
    }
}
