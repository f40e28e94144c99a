package typeinfo;

public class TypeDescriptor<T> {
}
