package json;

public class ConverterBuilder {
}
