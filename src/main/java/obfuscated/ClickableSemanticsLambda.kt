package obfuscated

@Generated
class ClickableSemanticsLambda protected constructor() :
    LambdaBase<Unit>(1),
    (LayoutScope) -> Unit {

    var enabled: Boolean = false
    var onClickLabel: String? = null
    var role: ActionsHolder? = null
    var onClick: (() -> Unit)? = null

    override operator fun invoke(scope: LayoutScope)
    {
        val info = scope.mutex
        info.emit(this.enabled, "enabled")
        info.emit(this.onClickLabel, "onClickLabel")
        info.emit(this.role, "role")
        info.emit(this.onClick, "onClick")
    }
}
