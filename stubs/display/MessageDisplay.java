// Stand-in (in-app messaging SDK, not rebuilt): shows a message.
package display;

import com.google.android.gms.internal.measurement.D1;
import inapp.MessageData;

public interface MessageDisplay {
    void displayMessage(MessageData message, D1 callbacks);
}
