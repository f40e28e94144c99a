package model;

/** A saved server address (row of tbl_dns_xui / tbl_dns_stream). */
public class DnsItem {
    public final String title;
    /**
     * Kept as given by the config, which labels it with title.
     */
    public final String url;

    public DnsItem(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
