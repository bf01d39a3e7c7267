/*
 * Produces a default ResultValue; the test finds a StateHolder and 0 in it.
 */
package vision;

public interface OptionsFactory {
    results.ResultValue createDefaults();
}
