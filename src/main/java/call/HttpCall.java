package call;

public class HttpCall {
}
