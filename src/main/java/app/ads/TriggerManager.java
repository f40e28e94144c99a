package app.ads;

public class TriggerManager {
}
