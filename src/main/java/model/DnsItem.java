package model;

public class DnsItem {
}
