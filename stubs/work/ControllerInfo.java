// Stand-in for the media session library's controller info (outside code, not rebuilt).
package work;

import app.mediasession.ControllerRecord;

public class ControllerInfo extends ControllerRecord {
}
