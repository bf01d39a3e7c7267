/*
 * Pairs a CameraCaptureSession with an Executor as one A_2 implementation; LegacySessionWrapper
 * passes a HandlerExecutor as that executor.
 */
package devices;

import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.core.impl.A_2;

import java.util.concurrent.Executor;

public class SessionWrapper implements A_2 {
    public final CameraCaptureSession session;
    public final Executor executor;

    public SessionWrapper(CameraCaptureSession session, Executor executor) {
        this.session = session;
        this.executor = executor;
    }
}
