package model;

public class PlayerOption {
}
