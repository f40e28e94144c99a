// Stand-in (in-app messaging SDK, not rebuilt): the messaging instance: its display and display dependencies.
package trigger;

import app.ads.DisplayDependencies;
import display.MessageDisplay;

public class DisplayController {
    public MessageDisplay display;
    public DisplayDependencies dependencies;
}
