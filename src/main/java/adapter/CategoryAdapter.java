package adapter;

public class CategoryAdapter {
}
