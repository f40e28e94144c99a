package n0;

public class c_2 {
}
