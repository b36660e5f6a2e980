/*
 * Binds a component list to a drag-and-drop target. The shared state always receives the new list.
 * The target takes it only while unlocked, and its drag callback is always replaced.
 */
package obfuscated

fun DragAndDropTarget.setupDragAndDropTarget(
    components: ComponentList<DashboardComponents.Item>,
    currentComponents: StateHolder<ComponentList<DashboardComponents.Item>>,
    componentsDragged: (ComponentList<DashboardComponents.Item>) -> Unit,
    componentsChangedTrigger: TriggerState,
) {
    currentComponents.value = components
    // While the target is locked, its own list stays as it was, and only the shared state holds
    // the new one.
    if (!isLocked) {
        this.components = components
    }
    dragCallback = ComponentsChangedCallback(6, componentsDragged, componentsChangedTrigger)
}
