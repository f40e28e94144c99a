// Stand-in for the media engine's becoming-noisy listener (outside code, not rebuilt).
package audio;

public interface NoisyListener {
    void onAudioBecomingNoisy();
}
