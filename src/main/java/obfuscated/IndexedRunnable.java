/*
 * Binds an XG4 owner and an index at construction, and each run call passes that same index to the
 * owner's n method.
 */
package obfuscated;

public final class IndexedRunnable implements XG4.a {
    public final XG4 owner;
    public final int index;

    public IndexedRunnable(XG4 owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void run() {
        boolean flag = XG4.O;
        this.owner.n(this.index);
    }
}
