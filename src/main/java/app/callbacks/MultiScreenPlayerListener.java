/*
 * Reacts to player events for one screen of a multi-screen activity, and the type given at
 * construction picks which screen's fields are used. Only two callbacks do any work. x(state,
 * flag) reveals the screen's controls, info panel and player view, and switches its progress
 * spinner. Q(error) calls g(false), X0() and R0() on that screen's player, nulls the field, brings
 * back the placeholder and toasts the error message. All state lives in the activity's public
 * per-screen fields, which this listener reads and writes directly, so it must be built with the
 * activity that owns those views.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import java.util.List;

import l0.i0_2;
import l0.o0_2;
import l0.q0_2;
import l0.t0_2;

import lantevik.streambox.R;
import lantevik.streambox.activity.MultipleScreenActivity;

/**
 * Player listener for one of the four screens of {@link MultipleScreenActivity};
 * {@code type} selects the screen (0 to 3).
 */
public final class MultiScreenPlayerListener implements l0.X_2 {

    /**
     * Screen index: 0, 1 and 2 pick the first three screens. Every other value, not only 3, falls
     * to the fourth screen's default branch in both x and Q.
     */
    public final int type;

    /**
     * The activity whose player1..player4, progress, placeholder and playerView fields this
     * listener mutates. The reference is fixed for the listener's lifetime.
     */
    public final MultipleScreenActivity activity;

    public MultiScreenPlayerListener(MultipleScreenActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * Left empty, so this event has no effect on the screen. The same holds for every override
     * here except Q and x.
     */
    @Override
    public final void A(float value) {

    }

    @Override
    public final void B(l0.L data) {

    }

    @Override
    public final void D(int value) {

    }

    @Override
    public final void E(n0.c_2 cues) {

    }

    @Override
    public final void F(t0_2 value) {

    }

    @Override
    public final void G(t0.j error) {

    }

    @Override
    public final void H(boolean flag) {

    }

    @Override
    public final void I(int first, int second) {

    }

    @Override
    public final void J(l0.L data) {

    }

    @Override
    public final void K(l0.T_2 value) {

    }

    @Override
    public final void M(l0.e_2 event) {

    }

    @Override
    public final void O(q0_2 value) {

    }

    @Override
    public final void P(int reason, l0.Y_2 oldPosition, l0.Y_2 newPosition) {

    }

    @Override
    public final void Q(t0.j error) {
        // Each branch works in the same order for its own screen. It first stops the player, only
        // when one exists, then hides the spinner, shows the placeholder and hides the controls
        // and info. The UI therefore resets even when the player field was already null.
        switch (type) {
            case 0: {
                MultipleScreenActivity activity = this.activity;
                t0.b0_2 player = activity.player1;
                // The null check covers a second error on the same screen: the field is set to
                // null after the calls, so a later error skips this block and only resets the
                // views.
                if (player != null) {
                    player.g(false);
                    activity.player1.X0();
                    activity.player1.R0();
                    activity.player1 = null;
                }
                activity.progress1.setVisibility(View.GONE);
                activity.placeholder1.setVisibility(View.VISIBLE);
                // Controls use INVISIBLE and keep their layout space, while the info panel uses
                // GONE and collapses.
                activity.findViewById(R.id.multi_controls_one).setVisibility(View.INVISIBLE);
                activity.findViewById(R.id.multi_info_one).setVisibility(View.GONE);
                // Shows the error's own message as a short toast on the activity.
                Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            case 1: {
                MultipleScreenActivity activity = this.activity;
                t0.b0_2 player = activity.player2;
                if (player != null) {
                    player.g(false);
                    activity.player2.X0();
                    activity.player2.R0();
                    activity.player2 = null;
                }
                activity.progress2.setVisibility(View.GONE);
                activity.placeholder2.setVisibility(View.VISIBLE);
                activity.findViewById(R.id.multi_controls_two).setVisibility(View.INVISIBLE);
                activity.findViewById(R.id.multi_info_two).setVisibility(View.GONE);
                Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            case 2: {
                MultipleScreenActivity activity = this.activity;
                t0.b0_2 player = activity.player3;
                if (player != null) {
                    player.g(false);
                    activity.player3.X0();
                    activity.player3.R0();
                    activity.player3 = null;
                }
                activity.progress3.setVisibility(View.GONE);
                activity.placeholder3.setVisibility(View.VISIBLE);
                activity.findViewById(R.id.multi_controls_three).setVisibility(View.INVISIBLE);
                activity.findViewById(R.id.multi_info_three).setVisibility(View.GONE);
                Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            // Reached for type 3 and for any value outside 0..2, so it drives player4 and the
            // fourth screen's views.
            default: {
                MultipleScreenActivity activity = this.activity;
                t0.b0_2 player = activity.player4;
                if (player != null) {
                    player.g(false);
                    activity.player4.X0();
                    activity.player4.R0();
                    activity.player4 = null;
                }
                activity.progress4.setVisibility(View.GONE);
                activity.placeholder4.setVisibility(View.VISIBLE);
                activity.findViewById(R.id.multi_controls_four).setVisibility(View.INVISIBLE);
                activity.findViewById(R.id.multi_info_four).setVisibility(View.GONE);
                Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

    @Override
    public final void R(int value) {

    }

    @Override
    public final void S(o0_2 timeline) {

    }

    @Override
    public final void T(boolean flag) {

    }

    @Override
    public final void a(int value) {

    }

    @Override
    public final void b(boolean flag) {

    }

    @Override
    public final void g(int value) {

    }

    @Override
    public final void i(l0.V_2 value) {

    }

    @Override
    public final void q(l0.W_2 value) {

    }

    @Override
    public final void r(boolean flag) {

    }

    @Override
    public final void s() {

    }

    @Override
    public final void t(boolean flag) {

    }

    @Override
    public final void u(List list) {

    }

    @Override
    public final void v(l0.N_2 parameters) {

    }

    @Override
    public final void w(int reason, l0.I_2 mediaItem) {

    }

    // State 3 is ready, state 2 is buffering.
    @Override
    public final void x(int state, boolean flag) {
        // For every screen, state 3 reveals the controls, info and player view and hides the
        // spinner. State 2 only shows the spinner. Any other state changes nothing. The boolean
        // argument is not read.
        switch (type) {
            case 0: {
                MultipleScreenActivity activity = this.activity;
                if (state == 3) {
                    activity.findViewById(R.id.multi_controls_one).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.multi_info_one).setVisibility(View.VISIBLE);
                    activity.playerView1.setVisibility(View.VISIBLE);
                    // Only this first-screen branch sets the activity's isLoading to FALSE on
                    // state 3; the other screens leave it unchanged.
                    activity.isLoading = Boolean.FALSE;
                }
                // The spinner choice is one if/else-if. For example, state 2 shows progress1 and
                // leaves the controls and player view as they were.
                if (state == 3) {
                    activity.progress1.setVisibility(View.GONE);
                } else if (state == 2) {
                    activity.progress1.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 1: {
                MultipleScreenActivity activity = this.activity;
                if (state == 3) {
                    activity.findViewById(R.id.multi_controls_two).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.multi_info_two).setVisibility(View.VISIBLE);
                    activity.playerView2.setVisibility(View.VISIBLE);
                }
                if (state == 3) {
                    activity.progress2.setVisibility(View.GONE);
                } else if (state == 2) {
                    activity.progress2.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 2: {
                MultipleScreenActivity activity = this.activity;
                if (state == 3) {
                    activity.findViewById(R.id.multi_controls_three).setVisibility(View.VISIBLE);
                    activity.playerView3.setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.multi_info_three).setVisibility(View.VISIBLE);
                }
                if (state == 3) {
                    activity.progress3.setVisibility(View.GONE);
                } else if (state == 2) {
                    activity.progress3.setVisibility(View.VISIBLE);
                }
                return;
            }
            // Type 3 and any value outside 0..2 land here and drive the fourth screen's views.
            default: {
                MultipleScreenActivity activity = this.activity;
                if (state == 3) {
                    activity.findViewById(R.id.multi_controls_four).setVisibility(View.VISIBLE);
                    activity.playerView4.setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.multi_info_four).setVisibility(View.VISIBLE);
                }
                if (state == 3) {
                    activity.progress4.setVisibility(View.GONE);
                } else if (state == 2) {
                    activity.progress4.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }

    @Override
    public final void y(int value, boolean flag) {

    }

    @Override
    public final void z(i0_2 value, int reason) {

    }

}
