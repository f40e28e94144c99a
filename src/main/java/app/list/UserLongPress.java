package app.list;

public class UserLongPress {
}
