// Stand-in (in-app messaging SDK, not rebuilt): value mapper.
package functions;

public interface Mapper {
    Object apply(Object value);
}
