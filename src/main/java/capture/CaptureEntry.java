/*
 * Registers itself in the holder's insertion-ordered set, under the holder's lock, as soon as it
 * is constructed. This requires payload to still be that set, or the cast throws. finish() only
 * sets the flag.
 */
package capture;

import java.util.LinkedHashSet;

import state.StateHolder;

public class CaptureEntry {
    public final StateHolder registry;
    public boolean finished;

    public CaptureEntry(StateHolder registry) {
        this.registry = registry;
        synchronized (registry.lock) {
            ((LinkedHashSet<CaptureEntry>) registry.payload).add(this);
        }
    }

    public void finish() {
        this.finished = true;
    }
}
