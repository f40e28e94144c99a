package app.list;

public class OptionHolder {
}
