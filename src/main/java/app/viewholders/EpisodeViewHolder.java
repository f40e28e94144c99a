package app.viewholders;

public class EpisodeViewHolder {
}
