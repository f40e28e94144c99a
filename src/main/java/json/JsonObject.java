package json;

public class JsonObject {
}
