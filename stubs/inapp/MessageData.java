// Stand-in (in-app messaging SDK, not rebuilt): a message.
package inapp;

public class MessageData {
}
