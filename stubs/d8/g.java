package d8;

public class g {
}
