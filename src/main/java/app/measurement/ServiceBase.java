package app.measurement;

public class ServiceBase {
}
