package obfuscated

/**
 * 浮点数组序列化器
 */
@ExperimentalApi2
class FloatArraySerializer : ArrayCodec<FloatArray>()
