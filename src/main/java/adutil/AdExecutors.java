package adutil;

public class AdExecutors {
}
