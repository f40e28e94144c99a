// Stand-in for the Gson-like builder (outside code, not rebuilt).
package json;

public class JsonBuilder {
    public JsonBuilder configure() {
        return this;
    }

    public JsonConverter build() {
        return new JsonConverter();
    }
}
