package lantevik.streambox.activity;

public class MultipleScreenActivity {
}
