package callbacks;

public class RecyclerHelper {
}
