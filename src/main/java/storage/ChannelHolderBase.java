package storage;

public class ChannelHolderBase {
}
