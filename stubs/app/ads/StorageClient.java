// Stand-in (in-app messaging SDK, not rebuilt): stored value; read() emits it parsed as the given type, or nothing when none is stored.
package app.ads;

import d8.g;

public class StorageClient {
    public Object saved;

    public g read(Class<?> parser) {
        return em -> {
            if (saved == null) em.c();
            else em.a(parser.cast(saved));
        };
    }
}
