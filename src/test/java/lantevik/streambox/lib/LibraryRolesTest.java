/*
 * Exercises three roles of ApiClient, each chosen by its constructor. A map-based role decides how
 * instances of a type are created, a role built on a StateOwner saves and restores bundles under a
 * fixed key, and an int-based role holds a callback queue. The tests pin the rules of each role:
 * which concrete class is used for collection and map types, the errors for types it cannot
 * create, the order that restore and attach must come in, and that a flush runs each queued
 * callback once even when re-entered.
 */
package lantevik.streambox.lib;

import static org.junit.Assert.*;

import android.os.Bundle;
import androidx.lifecycle.m_2;
import androidx.lifecycle.t_2;
import app.helper.ApiClient;
import construction.InstanceFactory;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.*;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stateholder.StateOwner;
import stateholder.StateProvider;
import stateholder.StateRegistry;
import tasks.PendingResult;
import typeinfo.TypeDescriptor;

/** The rules ApiClient's library-side roles carry: creator choice, saved-state order, callback queue. */
@RunWith(RobolectricTestRunner.class)
public class LibraryRolesTest {
    /**
     * Only its generic type, EnumSet<TimeUnit>, is used, read by reflection to ask for an enum set
     * with a known element type.
     */
    static EnumSet<TimeUnit> units;

    static class Pojo {
        Pojo() {}
    }

    /**
     * createConstructor gives a factory for the type and construct makes one instance, so errors
     * from either step surface here.
     */
    static Object make(ApiClient c, Type t) {
        InstanceFactory f = c.createConstructor(new TypeDescriptor<>(t));
        return f.construct();
    }

    /**
     * Returns the message of the IllegalStateException raised while creating the type.
     */
    static String failure(ApiClient c, Type t) {
        return assertThrows(IllegalStateException.class, () -> make(c, t)).getMessage();
    }

    @Test
    public void creatorIsChosenPerKindOfType() throws Exception {
        // Empty creator map and unsafe allocation off. Interfaces and abstract collection types
        // get default classes: SortedSet gives TreeSet, Set gives LinkedHashSet, Queue gives
        // ArrayDeque, List gives ArrayList, ConcurrentNavigableMap gives ConcurrentSkipListMap,
        // and SortedMap gives TreeMap.
        ApiClient strict = new ApiClient(new HashMap<>(), false, new ArrayList<>());
        assertTrue(make(strict, Pojo.class) instanceof Pojo);
        assertTrue(make(strict, SortedSet.class) instanceof TreeSet);
        assertTrue(make(strict, Set.class) instanceof LinkedHashSet);
        assertTrue(make(strict, Queue.class) instanceof ArrayDeque);
        assertTrue(make(strict, List.class) instanceof ArrayList);
        assertTrue(make(strict, ConcurrentNavigableMap.class) instanceof ConcurrentSkipListMap);
        assertTrue(make(strict, SortedMap.class) instanceof TreeMap);
        Type unitSet = getClass().getDeclaredField("units").getGenericType();
        assertEquals(EnumSet.noneOf(TimeUnit.class), make(strict, unitSet));

        // An interface with no default class and an abstract class fail with a message naming
        // their kind, while describeInstantiationError returns null for a class that can be
        // created.
        assertTrue(failure(strict, Runnable.class).startsWith("Interfaces can't be instantiated!"));
        assertTrue(failure(strict, InputStream.class).startsWith("Abstract classes can't be instantiated!"));
        assertNull(ApiClient.describeInstantiationError(Pojo.class));
        // No no-args constructor: refused unless unsafe allocation is on.
        assertTrue(failure(strict, Integer.class).contains("usage of JDK Unsafe is disabled"));
        // The same Integer request with the second constructor argument true yields an instance
        // whose value is 0.
        assertEquals(0, make(new ApiClient(new HashMap<>(), true, new ArrayList<>()), Integer.class));

        // An entry in the map for the type takes precedence over the class's own constructor; here
        // the entry is a plain Object, so creation throws ClassCastException.
        Map<Type, Object> registered = new HashMap<>();
        registered.put(Pojo.class, new Object());
        ApiClient withCreator = new ApiClient(registered, false, new ArrayList<>());
        assertThrows(ClassCastException.class, () -> make(withCreator, Pojo.class));
    }

    @Test
    public void savedStateCallsOutOfOrderAreRefused() {
        // The saved bundle nests a components bundle under the registry key, holding one component
        // named "old" with volume 7.
        t_2 lifecycle = new t_2();
        ApiClient state = new ApiClient((StateOwner) () -> lifecycle);
        Bundle old = new Bundle();
        old.putInt("volume", 7);
        Bundle components = new Bundle();
        components.putBundle("old", old);
        Bundle saved = new Bundle();
        saved.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);

        state.restoreState(saved); // attaches itself first
        // After the first restore, a second restore and a later attach both fail with these
        // messages.
        assertEquals("SavedStateRegistry was already restored.",
                assertThrows(IllegalStateException.class, () -> state.restoreState(saved)).getMessage());
        assertEquals("SavedStateRegistry was already attached.",
                assertThrows(IllegalStateException.class, state::setupSavedStateRestarter).getMessage());

        // A provider put on secondary is asked at save time. saveState writes the restored "old"
        // bundle, still held, next to the provider's "player" bundle under the same key.
        Bundle position = new Bundle();
        position.putLong("pos", 5);
        ((StateRegistry) state.secondary).providers.put("player", (StateProvider) () -> position);
        Bundle out = new Bundle();
        state.saveState(out);
        Bundle written = out.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        assertEquals(7, written.getBundle("old").getInt("volume"));
        assertEquals(5, written.getBundle("player").getLong("pos"));

        // Attaching first and then setting the owner to STARTED makes restore refuse; attaching a
        // new instance while the owner is STARTED also throws.
        ApiClient late = new ApiClient((StateOwner) () -> lifecycle);
        late.setupSavedStateRestarter();
        lifecycle.c = m_2.STARTED;
        assertEquals("performRestore cannot be called when owner is STARTED",
                assertThrows(IllegalStateException.class, () -> late.restoreState(null)).getMessage());
        ApiClient started = new ApiClient((StateOwner) () -> lifecycle);
        assertThrows(IllegalStateException.class, started::setupSavedStateRestarter);
    }

    @Test
    public void callbackQueueIsFlushedOnce() {
        // The int constructor picks the queue role.
        ApiClient queue = new ApiClient(7);
        PendingResult result = new PendingResult();
        List<Object> calls = new ArrayList<>();
        queue.flushCallbacks(result); // nothing queued: nothing runs
        // The outer flush then runs "second" and the callback added during the first one, which
        // receives the result. That gives the order first, second, result.
        queue.addCallback(r -> {
            calls.add("first");
            queue.addCallback(calls::add);
            queue.flushCallbacks(r); // a flush is running: this one returns at once
        });
        queue.addCallback(r -> calls.add("second"));
        queue.flushCallbacks(result);
        assertEquals(Arrays.asList("first", "second", result), calls);
        // The queue is drained, so a second flush runs nothing.
        queue.flushCallbacks(result);
        assertEquals(3, calls.size());
    }
}
