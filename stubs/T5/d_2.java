package T5;

public class d_2 {
}
