package extractors;

public class ExtractorFactory {
}
