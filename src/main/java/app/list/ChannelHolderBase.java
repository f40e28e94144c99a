package app.list;

public class ChannelHolderBase {
}
