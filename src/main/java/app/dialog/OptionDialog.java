package app.dialog;

public class OptionDialog {
}
