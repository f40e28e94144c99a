package inapp;

public class MessageEvent {
}
