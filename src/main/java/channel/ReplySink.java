/*
 * Records a call's outcome for later inspection: reply stores the value, and replyUnsupported only
 * sets the flag; neither clears the other.
 */
package channel;

import calls.CallResult;

public class ReplySink implements CallResult {
    public Object reply;
    public boolean unsupported;

    public void reply(Object value) {
        this.reply = value;
    }

    public void replyUnsupported() {
        this.unsupported = true;
    }
}
