// Stand-in (in-app messaging SDK, not rebuilt): attaches the display to the messaging instance.
package com.google.firebase.inappmessaging.display;

import di.DependencyContainer;
import display.MessageDisplay;
import trigger.DisplayController;

public class FirebaseInAppMessagingDisplayRegistrar {
    public static Object a(FirebaseInAppMessagingDisplayRegistrar r, DependencyContainer c) {
        MessageDisplay display = c.get(MessageDisplay.class);
        c.get(DisplayController.class).display = display;
        return display;
    }
}
