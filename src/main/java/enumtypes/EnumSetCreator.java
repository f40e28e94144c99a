package enumtypes;

public class EnumSetCreator {
}
