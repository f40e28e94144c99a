package app.items;

public class Device {
}
