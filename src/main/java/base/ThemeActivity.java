package base;

/** Activity base of the launch screen. */
public class ThemeActivity extends C1.b_2 {
}
