package display;

public class MessageDisplay {
}
