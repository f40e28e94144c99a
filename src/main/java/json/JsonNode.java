package json;

public class JsonNode {
}
