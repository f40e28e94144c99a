package database;

public class DatabaseHelper {
}
