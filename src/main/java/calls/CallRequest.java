/*
 * Immutable call request whose single field is the method name to dispatch on.
 */
package calls;

public class CallRequest {
    public final String method;

    public CallRequest(String method) {
        this.method = method;
    }
}
