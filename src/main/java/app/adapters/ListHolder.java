package app.adapters;

public class ListHolder {
}
