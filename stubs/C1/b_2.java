// Stand-in for the support library's activity base class (outside code, not rebuilt): a plain Activity.
package C1;

public class b_2 extends android.app.Activity {
}
