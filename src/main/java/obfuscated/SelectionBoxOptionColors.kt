package obfuscated

/**
 * comprises all colored elements that are relevant for an option, such as the option label and the option's radio button
 */
@DataClassAnnotation
data class SelectionBoxOptionColors(
    val unselectedTextColor: ColorValue = AppDimens.palette.content,
    val selectedTextColor: ColorValue = AppDimens.palette.content,
    val labelTextColor: ColorValue = AppDimens.palette.contrast,
    val labelBackgroundColor: ColorValue = AppDimens.palette.content,
    val optionImageBackgroundColor: ColorValue = AppDimens.palette.contrast,
    val checkBoxColor: ColorValue = AppDimens.palette.contrast,
    val radioButtonColor: ColorValue = AppDimens.palette.control,
    val selectedRadioButtonColor: ColorValue = AppDimens.palette.control,
    val radioButtonBackgroundColor: ColorValue = AppDimens.palette.controlBackground,
    val selectedRadioButtonBackgroundColor: ColorValue = AppDimens.palette.contrast,
    val priceCardBackgroundColor: ColorValue = AppDimens.palette.cardBackground,
    val selectedPriceCardBackgroundColor: ColorValue = AppDimens.palette.accent,
    val linkTextColor: ColorValue = AppDimens.palette.accent,
    val errorBorderColor: ColorValue = AppDimens.palette.error
)
