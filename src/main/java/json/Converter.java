package json;

public class Converter {
}
