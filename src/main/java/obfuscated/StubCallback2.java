package obfuscated;

/**
 * View holder subclass with a protected constructor that overrides the pager-attach callback.
 */
class StubCallback2 extends ViewHolders.BaseViewHolder {
    @Override
    public final void onAttachedToPager() {
        throw null;
    }

    protected StubCallback2() {
    }
}
