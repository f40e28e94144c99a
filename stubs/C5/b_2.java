package C5;

public class b_2 {
}
