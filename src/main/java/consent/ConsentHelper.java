package consent;

public class ConsentHelper {
}
