package json;

public class TreeObject {
}
