package com.google.firebase.inappmessaging.display;

public class FirebaseInAppMessagingDisplayRegistrar {
}
