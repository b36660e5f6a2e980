/*
 * Pipeline callback that builds each result by forwarding the context and item to the delegate
 * together with the item list fixed at construction. It does nothing when the pipeline finishes.
 */
package obfuscated;

import java.util.ArrayList;

public final class ResultCallback6 implements ResultPipeline.Callback {
    public final ResultBuilder delegate;
    public final ArrayList items;

    public ResultCallback6(final ResultBuilder delegate, final ArrayList items) {
        this.delegate = delegate;
        this.items = items;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final ResultPipeline.Result buildResult(final RequestContext context, final ResultItem item) {
        return this.delegate.build(context, item, this.items);
    }
}
