// Stand-in for the media engine's media load data (outside code, not rebuilt).
package source;

public class LoadInfo {
    public int dataType;
}
