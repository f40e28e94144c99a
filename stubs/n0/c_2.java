// Stand-in for the media engine's cue group (outside code, not rebuilt): carried through listener callbacks only.
package n0;

public class c_2 {
}
