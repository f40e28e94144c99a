// Stand-in (in-app messaging SDK, not rebuilt): builds the messaging instance.
package com.google.firebase.inappmessaging;

import app.ads.DisplayDependencies;
import di.DependencyContainer;
import trigger.DisplayController;

public class FirebaseInAppMessagingRegistrar {
    public static Object a(FirebaseInAppMessagingRegistrar r, DependencyContainer c) {
        DisplayController d = new DisplayController();
        d.dependencies = c.get(DisplayDependencies.class);
        return d;
    }
}
