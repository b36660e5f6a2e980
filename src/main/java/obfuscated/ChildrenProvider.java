/*
 * Adapts TreeNode to the traversal's ChildrenSource by returning the children of each node's
 * element; INSTANCE can be shared because it holds no state.
 */
package obfuscated;

class ChildrenProvider implements GraphTraversal.ChildrenSource {
    public static final ChildrenProvider INSTANCE = new ChildrenProvider();

    public ChildrenProvider() {
    }

    @Override
    public final Iterable getChildren(Object obj) {
        // Anything other than a TreeNode makes this cast throw.
        TreeNode node = (TreeNode) obj;
        B54[] properties = DescriptorOwner.delegatedProperties;
        return (Iterable) node.getElement().getChildren();
    }
}
