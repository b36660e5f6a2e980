/*
 * A state object built from a parent TextLayoutBase. The constructor derives its entry handler
 * with entryOf, and its exit handler by merging the supplied commit block with exitOf. Every read
 * is answered by parentOrDefault, and nested objects are taken from that same target with this
 * wrapper's handlers merged in. For an untracked parent the nested result is wrapped again, so the
 * entry block stays with the wrapper. Whether closing also closes the parent depends on
 * propagatesClose.
 */
package obfuscated

/**
 * Forwards its state queries to [parent], or to [ModifierDefaults.root] when there is no parent,
 * and combines the given entry and exit handlers with the parent's. Calls that would change its
 * own state throw.
 */
@DataClassAnnotation
class SharedTextStyleWrapper(
    @JvmField val parent: TextLayoutBase?,
    parentMapBlockEdit: Function1<*, *>?,
    parentMapBlockCommit: Function1<*, *>?,
    @JvmField val isParentTracked: Boolean,
    @JvmField val propagatesClose: Boolean
) : TextLayoutBase(
    0L,
    SnapshotIdSet.EMPTY,
    entryOf(parent, parentMapBlockEdit, isParentTracked),
    ModifierDefaults.mergeExit(
        parentMapBlockCommit,
        exitOf(parent)
    )
) {
    /**
     * Starts from baseEntryHandler; entryHandler and currentEntryHandler return it, and the
     * nested-object methods merge it in.
     */
    @JvmField
    var entryFunction: Function1<*, *>? = baseEntryHandler

    @JvmField
    var exitFunction: Function1<*, *>? = baseExitHandler

    @JvmField
    val creationTime = ThreadIdUtils.currentThreadId()

    /**
     * With no parent, every forwarded query goes to ModifierDefaults.root instead.
     */
    fun parentOrDefault(): TextLayoutBase = parent ?: ModifierDefaults.root

    override fun invalidIds(): SnapshotIdSet = parentOrDefault().invalidIds()

    override fun entryHandler() = entryFunction

    override fun hasChanges() = parentOrDefault().hasChanges()

    override fun snapshotId() = parentOrDefault().snapshotId()

    override fun writeCount() = parentOrDefault().writeCount()

    override fun exitHandler() = exitFunction

    override fun notifyCreated() {
        parentOrDefault().notifyCreated()
    }

    override fun recordWrite(sink: PaintSink) {
        parentOrDefault().recordWrite(sink)
    }

    override fun setWriteCount(i: Int) {
        parentOrDefault().setWriteCount(i)
    }

    override fun modifiedItems(): Action3 = parentOrDefault().modifiedItems()

    override fun currentRecord(): DrawStyle = parentOrDefault().currentRecord()

    override fun currentEntryHandler(): Function1<*, *>? = entryFunction

    override fun adoptRecord(record: DrawStyle): Nothing = SharedLockUtil.throwUnsupported()

    override fun enterNested(): Nothing = SharedLockUtil.throwUnsupported()

    override fun leaveNested(): Nothing = SharedLockUtil.throwUnsupported()

    override fun setInvalidIds(ids: SnapshotIdSet): Nothing = SharedLockUtil.throwUnsupported()

    override fun setSnapshotId(id: Long): Nothing = SharedLockUtil.throwUnsupported()

    override fun takeNestedReadOnly(mutation: Function1<*, *>?): SnapshotObserver {
        val entryBlock = ModifierDefaults.mergeEntry(mutation, entryFunction, true)

        // A tracked parent receives the merged entry block directly; otherwise the parent's
        // read-only object is taken with no block and then wrapped with it.
        return if (isParentTracked) {
            parentOrDefault().takeNestedReadOnly(entryBlock)
        } else {
            ModifierDefaults.wrapReadOnly(parentOrDefault().takeNestedReadOnly(null), entryBlock, true)
        }
    }

    override fun takeNested(entry: Function1<*, *>?, commit: Function1<*, *>?): TextLayoutBase {
        val entryBlock = ModifierDefaults.mergeEntry(entry, entryFunction, true)
        val wrappedCommit = ModifierDefaults.mergeExit(commit, exitFunction)

        // A tracked parent receives both merged handlers; an untracked one receives only the
        // commit handler, and the entry block is kept in a new wrapper around the result.
        return if (isParentTracked) {
            parentOrDefault().takeNested(entryBlock, wrappedCommit)
        } else {
            val newParent = parentOrDefault().takeNested(null, wrappedCommit)
            // propagatesClose is true, so closing this new wrapper also closes newParent.
            SharedTextStyleWrapper(
                parent = newParent,
                parentMapBlockEdit = entryBlock,
                parentMapBlockCommit = null,
                isParentTracked = false,
                propagatesClose = true
            )
        }
    }

    /**
     * Marks this wrapper closed; the parent is closed as well only when propagatesClose is set and
     * a parent exists.
     */
    override fun close() {
        closed = true
        if (propagatesClose) {
            parent?.close()
        }
    }

    companion object {
        /**
         * With no parent, function is merged with the root's baseEntryHandler instead of a
         * parent's current entry handler.
         */
        private fun entryOf(parent: TextLayoutBase?, function: Function1<*, *>?, isParentTracked: Boolean): Function1<*, *>? {
            return ModifierDefaults.mergeEntry(
                function,
                parent?.currentEntryHandler() ?: ModifierDefaults.root.baseEntryHandler,
                isParentTracked
            )
        }

        private fun exitOf(parent: TextLayoutBase?): Function1<*, *>? {
            return parent?.exitHandler() ?: ModifierDefaults.root.baseExitHandler
        }
    }
}
