package report;

public class Reporter {
}
