package model;

public class CatchUpEpgItem {
}
