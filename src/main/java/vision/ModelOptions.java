/*
 * Holds one ValueWrapper; the test expects id 25 and the given ModelInfo inside it.
 */
package vision;

import wrappers.ValueWrapper;

public class ModelOptions {
    public final ValueWrapper wrapper;

    public ModelOptions(ValueWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
