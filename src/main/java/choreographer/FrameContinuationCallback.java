package choreographer;

import android.view.Choreographer;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.internal.MainDispatcherLoader;

/**
 * Implements [Choreographer.FrameCallback] to resume the continuation undispatched on the main dispatcher with the frame time.
 */
public final class FrameContinuationCallback
    implements Choreographer.FrameCallback {

    public final CancellableContinuation continuation = null;

    @Override
    public final void doFrame(long frameTimeNanos) {
        // Resumes without dispatching, so the waiting coroutine continues inside this frame
        // callback with the frame time as its result.
        continuation.resumeUndispatched(MainDispatcherLoader.dispatcher, frameTimeNanos);
    }
}
