/*
 * Empty class; the test expects createDefaults to store an instance of it as the options wrapper's
 * value.
 */
package vision;

public class ModelInfo {
}
