package app.task;

public class CategoryBinding {
}
