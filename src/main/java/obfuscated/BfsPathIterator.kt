package obfuscated

import java.nio.file.Path

@Keep
internal class BfsPathIterator(
    private val walk: PathTreeWalk
) : suspend (SequenceScope<Path>) -> Unit
{
    // The function type lets this object serve as a sequence builder block.
    override suspend fun invoke(scope: SequenceScope<Path>)
    {
        ArrayDeque<PathNode>()
        // no walk options are present, so the FOLLOW_LINKS lookup fails with a NullPointerException
        val options: Array<PathWalkOption>? = null
        options!!.contains(PathWalkOption.FOLLOW_LINKS)
    }

}
