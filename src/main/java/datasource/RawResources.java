package datasource;

public class RawResources {
}
