package message;

public class MessageRunnable {
}
