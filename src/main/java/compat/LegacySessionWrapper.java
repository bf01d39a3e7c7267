package compat;

import android.hardware.camera2.CameraCaptureSession;

import devices.SessionWrapper;
import executor.HandlerExecutor;

/** Before API 28 the session's callbacks go through the handler's executor. */
public class LegacySessionWrapper extends SessionWrapper {
    /**
     * Needs a HandlerExecutor, so session callbacks run on the handler's looper.
     */
    public LegacySessionWrapper(CameraCaptureSession session, HandlerExecutor executor) {
        super(session, executor);
    }
}
