// Stand-in (analytics SDK, not rebuilt): the analytics connector config.
package app.events;

import config.EventConfig;

public class ConnectorConfigHolder {
    public static EventConfig config = new EventConfig();
}
