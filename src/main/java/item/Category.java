package item;

public class Category {
}
