/*
 * Immutable bundle of an Android Context with a PrimaryOption and a SecondaryOption. The test
 * expects both options to carry the value 20 next to the M_2 context.
 */
package runtime;

import android.content.Context;

import options.PrimaryOption;
import settings.SecondaryOption;

public class ContextBundle {
    public final Context context;
    public final PrimaryOption primary;
    public final SecondaryOption secondary;

    public ContextBundle(Context context, PrimaryOption primary, SecondaryOption secondary) {
        this.context = context;
        this.primary = primary;
        this.secondary = secondary;
    }
}
