package app.source;

public class PeriodKey {
}
