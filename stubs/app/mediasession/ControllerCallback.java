// Stand-in for the media session library's controller callback binder (outside code, not rebuilt).
package app.mediasession;

import android.os.IInterface;

public interface ControllerCallback extends IInterface {
}
