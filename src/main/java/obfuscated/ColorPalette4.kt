/*
 * Holds thirty-four color values, each read from AppDimens.colors12 when an instance is created,
 * with many fields sharing one source color.
 */
package obfuscated

class ColorPalette4 {

    /**
     * The lightBlue-then-darkBlue pair recurs at colorA/B, C/D, K/L, S/T, U/V, UpperC/D and
     * UpperE/F.
     */
    val colorA = AppDimens.colors12.lightBlue
    val colorB = AppDimens.colors12.darkBlue
    val colorC = AppDimens.colors12.lightBlue
    val colorD = AppDimens.colors12.darkBlue
    val colorE = AppDimens.colors12.green
    val colorF = AppDimens.colors12.green
    val colorG = AppDimens.colors12.pink
    val colorH = AppDimens.colors12.pink
    val colorI = AppDimens.colors12.pink
    val colorJ = AppDimens.colors12.pink
    val colorK = AppDimens.colors12.lightBlue
    val colorL = AppDimens.colors12.darkBlue
    /**
     * colorM to colorP run grey, white, grey, green, the same run as colorW to colorZ.
     */
    val colorM = AppDimens.colors12.grey
    val colorN = AppDimens.colors12.white
    val colorO = AppDimens.colors12.grey
    val colorP = AppDimens.colors12.green
    val colorQ = AppDimens.colors12.grey
    val colorR = AppDimens.colors12.green
    val colorS = AppDimens.colors12.lightBlue
    val colorT = AppDimens.colors12.darkBlue
    val colorU = AppDimens.colors12.lightBlue
    val colorV = AppDimens.colors12.darkBlue
    val colorW = AppDimens.colors12.grey
    val colorX = AppDimens.colors12.white
    val colorY = AppDimens.colors12.grey
    val colorZ = AppDimens.colors12.green
    val colorUpperA = AppDimens.colors12.grey
    val colorUpperB = AppDimens.colors12.green
    val colorUpperC = AppDimens.colors12.lightBlue
    val colorUpperD = AppDimens.colors12.darkBlue
    val colorUpperE = AppDimens.colors12.lightBlue
    val colorUpperF = AppDimens.colors12.darkBlue
    val colorUpperG = AppDimens.colors12.grey
    val colorUpperH = AppDimens.colors12.white

}
