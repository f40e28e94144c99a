package model;

public class CategoryItem {
}
