package errors;

public class ErrorCreator {
}
