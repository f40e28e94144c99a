// Stand-in (measurement SDK, not rebuilt): the service config reader.
package app.measurement;

public class ServiceBase {
    public final Flags configReader = new Flags();
}
