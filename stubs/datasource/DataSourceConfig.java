// Stand-in for the media engine's HTTP data source settings (outside code, not rebuilt).
package datasource;

public class DataSourceConfig {
    public String userAgent;
}
