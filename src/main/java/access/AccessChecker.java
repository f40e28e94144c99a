package access;

public class AccessChecker {
}
