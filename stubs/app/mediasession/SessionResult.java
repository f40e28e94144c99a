// Stand-in for the media session library's session result (outside code, not rebuilt).
package app.mediasession;

import android.os.Bundle;

public class SessionResult {
    public final int resultCode;
    public final Bundle extras = new Bundle();

    public SessionResult(int resultCode) {
        this.resultCode = resultCode;
    }
}
