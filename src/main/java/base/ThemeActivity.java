package base;

public class ThemeActivity {
}
