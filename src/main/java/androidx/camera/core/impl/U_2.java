/*
 * Contract with one method, F, whose result type is A_2.
 */
package androidx.camera.core.impl;

public interface U_2 {
    A_2 F();
}
