// Stand-in for the media engine's decoder reuse evaluation (outside code, not rebuilt).
package app.player;

public class DecoderReuseEvaluation {
}
