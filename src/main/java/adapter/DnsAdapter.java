package adapter;

public class DnsAdapter {
}
