// Stand-in for the media session library's session (outside code, not rebuilt): holds its implementation.
package work;

public class MediaSession {
    public MediaSessionImpl impl;
}
