package adrequest;

public class ExtrasBuilder {
}
