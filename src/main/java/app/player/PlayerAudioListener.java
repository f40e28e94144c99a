package app.player;

public class PlayerAudioListener {
}
