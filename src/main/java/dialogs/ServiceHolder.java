package dialogs;

public class ServiceHolder {
}
