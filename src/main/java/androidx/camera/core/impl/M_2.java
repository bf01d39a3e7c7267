/*
 * Holds the Android Context passed to the constructor, exposed unchanged as field O.
 */
package androidx.camera.core.impl;

import android.content.Context;

public class M_2 {
    public final Context O;

    public M_2(Context O) {
        this.O = O;
    }
}
