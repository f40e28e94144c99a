// Stand-in (analytics SDK, not rebuilt): analytics connector config.
package config;

public class EventConfig {
}
