package app.items;

/** A saved user: type "xui"/"stream" (panel login) or "playlist" (name + m3u url). */
public class User {
    public final String id, name, userName, userPass, url, type;

    public User(String id, String name, String userName, String userPass, String url, String type) {
        // PlaylistTask saves playlist users with an empty id and password, with the name as
        // userName.
        this.id = id;
        this.name = name;
        this.userName = userName;
        this.userPass = userPass;
        this.url = url;
        this.type = type;
    }
}
