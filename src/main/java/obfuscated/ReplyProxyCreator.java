/*
 * Callable that builds a ReplyProxyAdapter around the captured JsReplyProxyBoundaryInterface. Each
 * call creates a new adapter and sets its boundaryInterface field to the same captured object, so
 * all adapters from one creator share it.
 */
package obfuscated;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

class ReplyProxyCreator implements Callable<Object> {
    public final JsReplyProxyBoundaryInterface boundaryInterface;

    public ReplyProxyCreator(JsReplyProxyBoundaryInterface boundaryInterface) {
        this.boundaryInterface = boundaryInterface;
    }

    @Override
    public final Object call() {
        ReplyProxyAdapter jsReplyProxy = new ReplyProxyAdapter();
        jsReplyProxy.boundaryInterface = this.boundaryInterface;
        return jsReplyProxy;
    }
}
