package lantevik.streambox.activity;

public class SearchActivity {
}
