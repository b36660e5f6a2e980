package obfuscated

/**
 * 响应回调实现
 * 用于处理网络请求的成功和失败情况
 */
class ResponseCallback : Callback4<Any?> {
    /**
     * 请求成功回调
     * @param call 请求对象
     * @param response HTTP结果对象
     */
    override fun onSuccess(call: CancelableRequest, response: HttpResult<Any?>) {
        // 检查响应是否成功
        if (response.rawResponse.isSuccessful) {
            // 始终抛出 NullPointerException
            throw NullPointerException()
        }
        // 创建HTTP异常并包装为失败结果
        val throwable: Throwable = HttpException(response)
        Result.failure<Any?>(throwable)
        // 始终抛出 NullPointerException
        throw NullPointerException()
    }

    /**
     * 请求失败回调
     * @param call 请求对象
     * @param t 异常对象
     */
    override fun onFailure(call: CancelableRequest, t: Throwable) {
        // 包装为失败结果
        Result.failure<Any?>(t)
        // 始终抛出 NullPointerException
        throw NullPointerException()
    }
}
