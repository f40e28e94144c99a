package app.items;

public class User {
}
