// Stand-in for the media engine's load event info (outside code, not rebuilt).
package loading;

public class LoadEventInfo {
}
