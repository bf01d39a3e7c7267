/*
 * Completion listener: consume receives a successful value, and handleError receives the failure.
 */
package futures;

public interface CompletionCallback {
    void consume(Object value);

    void handleError(Throwable error);
}
