package devices;

import android.hardware.camera2.CameraDevice;

import executor.HandlerExecutor;

/** Before API 28 the device's callbacks go through the handler's executor. */
public class LegacyDeviceWrapper extends DeviceWrapper {
    /**
     * Needs a HandlerExecutor, so device callbacks run on the handler's looper.
     */
    public LegacyDeviceWrapper(CameraDevice device, HandlerExecutor executor) {
        super(device, executor);
    }
}
