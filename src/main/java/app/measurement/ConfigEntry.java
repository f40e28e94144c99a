package app.measurement;

public class ConfigEntry {
}
