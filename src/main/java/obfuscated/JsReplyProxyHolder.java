/*
 * Holds a mutable, public reference to a JS reply proxy boundary interface.
 */
package obfuscated;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class JsReplyProxyHolder extends BaseAnnotated {
    public JsReplyProxyBoundaryInterface boundaryInterface;
}
