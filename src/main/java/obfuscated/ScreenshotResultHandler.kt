/*
 * Stores each image result in the screenshot state and, when the result is a success, also stores
 * its bitmap.
 */
package obfuscated

/**
 * 截图结果处理器
 * 用于处理截图结果并更新到截图状态
 */
private class ScreenshotResultHandler(val screenshotState: ScreenshotState) : (ImageResult) -> Unit {
    /**
     * The result state is always overwritten, while the bitmap state keeps the last successful
     * bitmap after a failure.
     */
    override fun invoke(imageResult: ImageResult) {
        // 更新截图结果
        screenshotState.resultState.value = imageResult
        // 如果成功，更新截图位图
        if (imageResult is ImageResult.Success) {
            screenshotState.bitmapState.value = (imageResult as ImageResult.Success).bitmap
        }
    }
}
