package app.holders;

public class ListItemHolder2 {
}
