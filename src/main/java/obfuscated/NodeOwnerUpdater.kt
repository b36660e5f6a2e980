package obfuscated

/** Stores the received owner in the current slot of [target], if there is one. */
internal class NodeOwnerUpdater(@JvmField val target: OwnerHost) : Function1<NodeOwner2, Unit> {
    override fun invoke(owner: NodeOwner2) {
        val slot: OwnerSlot? = this.target.current()
        // Without a current slot, owner is dropped and nothing changes.
        if (slot != null) {
            slot.owner = owner
        }
    }
}
