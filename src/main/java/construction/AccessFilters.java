package construction;

public class AccessFilters {
}
