/*
 * Starts a media picking session from the given scope. It passes the decorator node's field state,
 * layout state, IME options built from its single-line flag, its IME action callback, its
 * handwriting trigger and the content receive configuration.
 */
package obfuscated

internal suspend fun startInputSessionContinuation(
    scope: TextInputSessionScope,
    controller: TextFieldDecoratorNode,
    receiveContentConfiguration: ContentReceiveConfig
) {
    MediaPickerUtils.pickMediaFromView(
        scope,
        controller.fieldState,
        controller.layoutState,
        controller.options.toImeOptions(controller.singleLine),
        receiveContentConfiguration,
        controller::onImeActionPerformed,
        TaskAction(controller, 8),
        controller.handwritingTrigger,
        CompositionLocalReader.read(controller, CompositionLocals.LocalViewConfiguration) as FontFamilyResolver
    )
}
