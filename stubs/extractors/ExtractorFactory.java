// Stand-in for the media engine's default extractors factory (outside code, not rebuilt).
package extractors;

public class ExtractorFactory {
}
