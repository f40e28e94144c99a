package drmprovider;

public class ServiceHolder {
}
