package details;

public class DetailsLauncher {
}
