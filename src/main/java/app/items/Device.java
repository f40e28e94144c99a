package app.items;

/** An account linked to this device by the backend (get_device_user). */
public class Device {
    public final String name, password, url;

    public Device(String id, String name, String password, String url) {
        // The name doubles as the panel user name when PanelLoginCallback builds a User.
        this.name = name;
        this.password = password;
        this.url = url;
    }
}
