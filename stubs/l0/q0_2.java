// Stand-in for a media engine value type (outside code, not rebuilt): carried through listener callbacks only.
package l0;

public class q0_2 {
}
