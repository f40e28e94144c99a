// Stand-in for the JSON library's reflection access filter helper (outside code, not rebuilt).
package construction;

import java.util.List;

public final class AccessFilters {
    /** Reflection is allowed when no access filter is registered. */
    public static boolean evaluate(List<?> filters) {
        return filters == null || filters.isEmpty();
    }
}
