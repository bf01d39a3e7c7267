/*
 * Receives a method call request and reports its outcome through a CallResult.
 */
package calls;

public interface CallHandler {
    void onMethodCall(CallRequest call, CallResult result);
}
