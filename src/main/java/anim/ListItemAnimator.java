package anim;

import Q1.i_2;

/** Item animator of the live channel list (the default one). */
public class ListItemAnimator extends i_2 {
}
