package app.ads;

public class DisplayDependencies {
}
