package datasource;

public class DataSourceConfig {
}
