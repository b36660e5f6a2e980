package obfuscated

import androidx.fragment.app.Fragment

/**
 * 与某个 [Fragment] 关联的异常。
 *
 * @param fragment 关联的 [Fragment]
 * @param message 异常消息
 */
abstract class FragmentException(
    @field:FieldMarker
    val fragment: Fragment,
    message: String?
) : RuntimeException(message)
