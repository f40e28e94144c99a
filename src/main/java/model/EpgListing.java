package model;

public class EpgListing {
}
