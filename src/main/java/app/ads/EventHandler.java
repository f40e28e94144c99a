/*
 * A single callback object whose behaviour depends on the method called and, inside accept, on
 * kind. Each interface method casts payload to the type it expects, so the constructor argument
 * must suit whichever method will be invoked. accept tracks test devices, forwards a payload to a
 * receiver, or attaches a surface to a player, and test filters campaigns by event name.
 */
package app.ads;

import android.os.RemoteException;
import android.view.Surface;

import java.util.Iterator;

import t0.b0_2;

import z1.Z_2;
import z1.a0_2;
import z1.e0_2;
import z1.i0_2;

public final class EventHandler
        implements h8.b_2, h8.d_2, C5.a_2, z1.w_2, z1.H_2, o0.c_2, Z_2, z1.X_2, d8.e_2 {
    /**
     * Selects the accept branch: 0 and 5 are handled explicitly, and any other value takes the
     * surface path.
     */
    public final int kind;
    public final Object payload;

    public EventHandler(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void a(e0_2 receiver, z1.o_2 ctx) {
        ((o0.c_2) this.payload).accept(receiver);
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                U5.j response = (U5.j) obj;
                TestDeviceTracker tracker = (TestDeviceTracker) this.payload;
                // Once the device is marked as a test device, no events are counted and no entries
                // are checked.
                if (tracker.testDevice) {
                    return;
                }
                FlagStore flags = tracker.flags;
                // Counts events while the install is fresh; the fifth event clears the flag both
                // in memory and in storage, e.g. eventCount 4 becomes 5 and fresh_install is set
                // false.
                if (tracker.freshInstall) {
                    int count = tracker.eventCount + 1;
                    tracker.eventCount = count;
                    if (count >= 5) {
                        tracker.freshInstall = false;
                        flags.setBoolean("fresh_install", false);
                    }
                }
                // The first entry whose s() is true marks the device as a test device and persists
                // that; if no entry matches, the method returns with nothing changed.
                Iterator entries = response.s().iterator();
                while (true) {
                    if (entries.hasNext()) {
                        if (((T5.d_2) entries.next()).s()) {
                            tracker.testDevice = true;
                            flags.setBoolean("test_device", true);
                            J9.d_2.t("Setting this device as a test device");
                            return;
                        }
                    } else {
                        return;
                    }
                }
            case 5:
                ((e0_2) obj).b((l0.T_2) this.payload);
                return;
            default:
                e0_2 wrapper = (e0_2) obj;
                Surface surface = (Surface) this.payload;
                wrapper.e1();
                b0_2 player = (b0_2) wrapper.E;
                player.M0();
                t0.A_2 impl = player.F;
                impl.o1();
                impl.c1();
                impl.h1(surface);
                // A null surface gives 0 for both dimensions, and any other surface gives -1 for
                // both.
                int size = surface == null ? 0 : -1;
                impl.Y0(size, size);
                return;
        }
    }

    @Override
    public void b(z1.o_2 ctx) {
        ((z1.x_2) this.payload).f(ctx);
    }

    @Override
    public void c(z1.n_2 requester, int requestId) throws RemoteException {
        requester.c(requestId, (l0.V_2) this.payload);
    }

    @Override
    public void d(C5.b_2 bVar) {
        ((ValueHolder) this.payload).value = bVar.get();
    }

    @Override
    public Object e(z1.x_2 holder, z1.o_2 expectedNonce, int offset) {
        // The forwarding work is skipped when h() is true; the returned value is the same either
        // way.
        if (!holder.h()) {
            e0_2 session = holder.p;
            ((z1.X_2) this.payload).a(session, expectedNonce);
            a0_2.R4(expectedNonce, offset, new i0_2(0));
        }
        return S4.u_2.E;
    }

    @Override
    public void f(n8.i_2 emitter) {
        // Only verifies that the bound target is present.
        ((TaskTarget) ((BoundTask) this.payload).target).getClass();
    }

    public void consumeBytes(byte[] bytes) {
        W2.a_2 wrapped = new W2.a_2(bytes, null);
        ((q3.o_2) this.payload).B(wrapped);
    }

    @Override
    public boolean test(Object obj) {
        T5.d_2 campaign = (T5.d_2) obj;
        String eventName = (String) this.payload;
        // ON_FOREGROUND matches any campaign whose s() is true without checking triggers.
        // Otherwise a trigger matches on its q() text or on p().q(), e.g. the name "purchase"
        // matches a trigger whose q() prints as purchase.
        if (eventName.equals("ON_FOREGROUND") && campaign.s()) {
            return true;
        }
        for (n5.i_2 trigger : campaign.v()) {
            if (!trigger.q().toString().equals(eventName) && !trigger.p().q().equals(eventName)) {
                continue;
            }
            J9.d_2.s("The event " + eventName + " is contained in the list of triggers");
            return true;
        }
        return false;
    }
}
