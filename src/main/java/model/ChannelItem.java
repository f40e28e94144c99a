package model;

public class ChannelItem {
}
