package factory;

public interface InstanceFactory {
}
