package obfuscated

@DataClassAnnotation
public sealed class MenuEvent {
    @DataClassAnnotation
    public data class OnMenuItemClicked(val route: String): MenuEvent()

    @DataClassAnnotation
    public data class ShowBottomSheet(val shouldShow: Boolean): MenuEvent()
}
