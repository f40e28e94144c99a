package j8;

public class a_2 {
}
