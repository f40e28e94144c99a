package callbacks;

public class UsersTask {
}
