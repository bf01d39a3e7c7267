/*
 * State guarded by one lock. payload starts as an insertion-ordered set of CaptureEntry objects,
 * which register themselves into it. The test's createDefaults replaces payload with ModelOptions.
 */
package state;

import capture.CaptureEntry;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class StateHolder {
    public final Object lock = new Object();
    public vision.ModelType type;
    public Object payload = new LinkedHashSet<CaptureEntry>();

    public ArrayList<CaptureEntry> entries() {
        synchronized (this.lock) {
            // The copy is made under the lock, so callers can iterate it while entries are still
            // being added; this requires payload to still be the set.
            return new ArrayList<>((LinkedHashSet<CaptureEntry>) this.payload);
        }
    }
}
