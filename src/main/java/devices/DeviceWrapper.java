/*
 * Pairs a CameraDevice with an Executor as one A_2 implementation; LegacyDeviceWrapper passes a
 * HandlerExecutor as that executor.
 */
package devices;

import android.hardware.camera2.CameraDevice;

import androidx.camera.core.impl.A_2;

import java.util.concurrent.Executor;

public class DeviceWrapper implements A_2 {
    public final CameraDevice device;
    public final Executor executor;

    public DeviceWrapper(CameraDevice device, Executor executor) {
        this.device = device;
        this.executor = executor;
    }
}
