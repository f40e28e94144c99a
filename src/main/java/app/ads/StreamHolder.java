/*
 * Builds a stream that appends a read from source to the current stream, wrapping both the read
 * and the combined result with StreamAction callbacks 0 and 1.
 */
package app.ads;

public final class StreamHolder {

    public static final U5.d_2 DEFAULT_VALUE = U5.d_2.r();

    public final StorageClient source;
    public d8.g stream = o8.e_2.D;

    public StreamHolder(StorageClient source) {
        this.source = source;
    }

    public final d8.g buildStream() {
        d8.g current = this.stream;
        return new o8.r_2(
                current.d(new o8.r_2(source.read(U5.d_2.u()), new StreamAction(this, 0), j8.a_2.d)),
                j8.a_2.d, new StreamAction(this, 1));
    }
}
