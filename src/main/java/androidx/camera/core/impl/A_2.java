package androidx.camera.core.impl;

/** The common type of the camera device and session wrappers. */
public interface A_2 {
}
