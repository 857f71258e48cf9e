package androidx.window.embedding;

import androidx.window.layout.SidecarWindowBackend$WindowLayoutChangeCallbackWrapper;
import androidx.window.layout.WindowLayoutInfo;

import java.util.List;

public final class f_2 implements Runnable {
    public final int e;
    public final Object f;
    public final Object g;

    /**
     * The target and argument types must match the kind, or run throws ClassCastException.
     */
    public f_2(int kind, Object target, Object argument) {
        this.e = kind;
        this.f = target;
        this.g = argument;
    }

    @Override
    public final void run() {
        int kind = this.e;
        Object argument = this.g;
        Object target = this.f;
        // Kind 0 passes a List to the split listener wrapper; every other kind passes
        // WindowLayoutInfo to the sidecar callback wrapper.
        switch (kind) {
            case 0:
                ExtensionEmbeddingBackend$SplitListenerWrapper.a(
                    (ExtensionEmbeddingBackend$SplitListenerWrapper) target, (List) argument);
                return;
            default:
                SidecarWindowBackend$WindowLayoutChangeCallbackWrapper.a(
                    (SidecarWindowBackend$WindowLayoutChangeCallbackWrapper) target,
                    (WindowLayoutInfo) argument);
                return;
        }
    }
}
