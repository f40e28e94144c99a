// Stand-in for the media engine's player listener (outside code, not rebuilt); the engine calls
// D (state 2 buffering, 3 ready, 4 ended, 1 idle), x(state, playWhenReady), T(isPlaying),
// I(width, height), G/Q (error); the others are never called by the stand-in.
package l0;

import java.util.List;

public interface X_2 {
    default void A(float volume) {}
    default void B(L parameters) {}
    default void D(int playbackState) {}
    default void E(n0.c_2 cues) {}
    default void F(t0_2 deviceInfo) {}
    default void G(t0.j error) {}
    default void H(boolean isLoading) {}
    default void I(int width, int height) {}
    default void J(L metadata) {}
    default void K(T_2 item) {}
    default void M(e_2 cues) {}
    default void O(q0_2 value) {}
    default void P(int reason, Y_2 oldPosition, Y_2 newPosition) {}
    default void Q(t0.j error) {}
    default void R(int repeatMode) {}
    default void S(o0_2 metadata) {}
    default void T(boolean isPlaying) {}
    default void a(int audioSessionId) {}
    default void b(boolean skipSilence) {}
    default void g(int increment) {}
    default void i(V_2 value) {}
    default void q(W_2 attributes) {}
    default void r(boolean flag) {}
    default void s() {}
    default void t(boolean shuffle) {}
    default void u(List groups) {}
    default void v(N_2 tracks) {}
    default void w(int flags, I_2 events) {}
    default void x(int playbackState, boolean playWhenReady) {}
    default void y(int reason, boolean suppressed) {}
    default void z(i0_2 timeline, int reason) {}
}
