package web;

public class ProgressChromeClient {
}
