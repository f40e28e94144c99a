// Stand-in for the media engine's media period id (outside code, not rebuilt).
package app.source;

public class PeriodKey {
}
