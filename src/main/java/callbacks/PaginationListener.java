package callbacks;

public class PaginationListener {
}
