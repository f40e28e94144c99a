package anim;

public class ListItemAnimator {
}
