package com.google.firebase.inappmessaging;

public class FirebaseInAppMessagingRegistrar {
}
