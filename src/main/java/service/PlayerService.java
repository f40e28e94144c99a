package service;

public class PlayerService {
}
