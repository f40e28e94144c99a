// Stand-in for the RPC library's subchannel (outside code, not rebuilt): its log, serial executor, registry and transports.
package transport;

import channel.CallStatus;
import channel.RegisteredTransport;
import channel.SerialExecutor;
import java.text.MessageFormat;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public class Subchannel {
    public final Log channelLog = new Log();
    public final SerialExecutor syncContext = new SerialExecutor();
    public final Registry channelRegistry = new Registry();
    public final List<ManagedTransport> transports = new ArrayList<>();
    public final Set<ManagedTransport> inUse = new HashSet<>();
    public ManagedTransport active;

    public static String describeStatus(CallStatus s) {
        return s.code + (s.description != null ? "(" + s.description + ")" : "");
    }

    public static final class Log {
        public final List<String> lines = new ArrayList<>();

        /**
         * Every message is kept whatever its level, unlike the library's channel logger, which
         * filters and routes messages by level.
         */
        public void log(int level, String message, Object... args) {
            lines.add(MessageFormat.format(message, args));
        }
    }

    public static final class Registry {
        public final Map<Long, RegisteredTransport> transports = new ConcurrentHashMap<>();
    }
}
