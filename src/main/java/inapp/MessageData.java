package inapp;

public class MessageData {
}
