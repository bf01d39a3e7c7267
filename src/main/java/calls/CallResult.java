/*
 * Empty marker interface for call outcomes; ReplySink is one implementation that records replies.
 */
package calls;

public interface CallResult {
}
