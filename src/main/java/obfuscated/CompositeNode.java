/*
 * Keeps an ordered list of child nodes on top of BorderLayoutScope. A node draws itself before its
 * children and records itself as the parent of each child it adds.
 */
package obfuscated;

import java.util.ArrayList;

public class CompositeNode extends BorderLayoutScope {

  public ArrayList children;

  public CompositeNode() {
    this.children = new ArrayList<>();
  }

  @Override
  public void clearChildren() {
    this.children.clear();
    super.clearChildren();
  }

  /**
   * The super call runs first, so the node's own drawing precedes its children, which then draw in
   * list order.
   */
  @Override
  public final void drawChildren(DrawContext canvas) {
    super.drawChildren(canvas);
    int childCount = children.size();
    for (int i = 0; i < childCount; i++) {
      BorderLayoutScope child = (BorderLayoutScope) children.get(i);
      child.drawChildren(canvas);
    }
  }

  /**
   * A child that already has a parent is removed from that parent's list and cleared before this
   * node becomes its parent. That previous parent must be a CompositeNode, or the cast throws.
   */
  public final void addChild(BorderLayoutScope child) {
    children.add(child);
    BorderLayoutScope parent = child.parent;
    if (parent != null) {
      ((CompositeNode) parent).children.remove(child);
      child.clearChildren();
    }

    child.parent = this;
  }

  /**
   * Recurses only into children that are themselves CompositeNodes; other children are skipped.
   */
  public void resetChildren() {
    ArrayList children = this.children;
    // The null check covers a children list that has not been assigned.
    if (children != null) {
      int childCount = children.size();
      for (int i = 0; i < childCount; i++) {
        BorderLayoutScope child = (BorderLayoutScope) this.children.get(i);
        if (child instanceof CompositeNode) {
          CompositeNode compositeNode = (CompositeNode) child;
          compositeNode.resetChildren();
        }
      }
    }
  }

  public CompositeNode(int width, int height) {
    super(width, height);
    this.children = new ArrayList<>();
  }
}
