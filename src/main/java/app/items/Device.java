package app.items;

/** An account linked to this device by the backend (get_device_user). */
public class Device {
    public final String id, name, password, url;

    public Device(String id, String name, String password, String url) {
        this.id = id;
        this.name = name;
        this.password = password;
        this.url = url;
    }
}
