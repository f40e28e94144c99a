package config;

public class EventConfig {
}
