package ui;

public class LoadingDialog {
}
