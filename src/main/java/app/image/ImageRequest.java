package app.image;

public class ImageRequest {
}
