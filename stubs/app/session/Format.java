// Stand-in for the media engine's media format (outside code, not rebuilt).
package app.session;

public class Format {
}
