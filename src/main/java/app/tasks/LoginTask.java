package app.tasks;

public class LoginTask {
}
