/*
 * Content lambda that sets contentTracker to Unit on each run. It then promotes an Unknown
 * compositionSource kind to Content and runs the stored content inside a composer group keyed by a
 * fixed number.
 */
package obfuscated

import androidx.compose.runtime.Composer

@GeneratedMarker
public class ContentTrackingLambda protected constructor() : LambdaBase<Unit>(3), Function3<InvalidationState, Composer, Int, Unit> {
    internal var changed: Int = 0
    internal lateinit var compositionSource: ScreenContentKind
    internal lateinit var content: Function2<Composer, Int, Unit>
    internal lateinit var contentTracker: MutableValueState<Unit>
    internal lateinit var invalidationStrategy: Registry3

    public override fun invoke(invalidationState: InvalidationState, composer: Composer, i: Int) {
        this.contentTracker.setValue(Unit)
        if (this.compositionSource.kind == ContentKind.Unknown) {
            this.compositionSource.kind = ContentKind.Content
        }
        composer.O(-2076156842)
        // The content gets changed shifted right by 15 and masked with 14. For example, changed =
        // 0x70000 passes 14, while 0x8000 passes 0 because bit 0 is masked off.
        this.content.invoke(composer, this.changed shr 15 and 14)
        composer.G()
    }
}
