package app.callbacks;

import android.view.View;

import app.list.CardViewHolder;
import app.list.MovieViewHolder;
import app.list.OnSelectListener;
import app.list.OptionAdapter;
import app.list.PosterAdapter;
import model.Movie;
import lantevik.streambox.R;

/**
 * Click listeners, kind picks the role: 1 password eye icon in sign-in, 7 downloaded movie poster
 * click (plays its file), 9 channel card click (hands the position to the adapter's listener),
 * 12 option radio click, 17 catch-up row click.
 */
public final class ItemClickAction implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object holder;

    /**
     * The argument order is owner, kind, holder. Callers must pass the kind second.
     */
    public ItemClickAction(Object owner, int kind, Object holder) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                // SignInActivity's eye icon: show/hide the password, icon follows showPassword
                lantevik.streambox.activity.SignInActivity signIn = (lantevik.streambox.activity.SignInActivity) owner;
                // Toggled before use, so the first tap shows the password. A null transformation
                // shows plain text.
                signIn.showPassword = !signIn.showPassword;
                signIn.passwordInput.setTransformationMethod(signIn.showPassword ? null : android.text.method.PasswordTransformationMethod.getInstance());
                ((android.widget.ImageView) holder).setImageResource(signIn.showPassword ? R.drawable.ic_eye_open : R.drawable.ic_eye_closed);
                return;
            }
            case 7: {
                PosterAdapter adapter = (PosterAdapter) owner;
                // The position is read at click time. The player gets the file's parent folder and
                // the temp name separately.
                Movie movie = (Movie) adapter.items.get(((MovieViewHolder) holder).getAdapterPosition());
                adapter.context.startActivity(new android.content.Intent(adapter.context, lantevik.streambox.activity.player.PlayerDownloadActivity.class)
                        .putExtra("file_path", new java.io.File(movie.videoUrl).getParent()).putExtra("file_name", movie.tempName).putExtra("title", movie.title));
                return;
            }
            case 9: {
                OptionAdapter adapter = (OptionAdapter) owner;
                ((OnSelectListener) adapter.showFocus).select(((CardViewHolder) holder).getAdapterPosition());
                return;
            }
            case 12: {
                // option row of a choice dialog: that option becomes the checked one
                OptionAdapter adapter = (OptionAdapter) owner;
                // Stores the option's own index, not the row position, so rows can list options in
                // any order.
                adapter.selectedIndex = ((app.items.Option) adapter.items.get(((app.list.OptionHolder) holder).getAdapterPosition())).index;
                adapter.d();
                return;
            }
            case 17: {
                // catch-up programme row: plays it from the panel's archive
                app.list.DeviceAdapter adapter = (app.list.DeviceAdapter) owner;
                ((lantevik.streambox.activity.catchup.CatchUpEpgActivity) ((app.ActivityRef) adapter.host).activity)
                        .play((model.CatchUpEpgItem) adapter.items.get(((app.viewholders.CatchUpViewHolder) holder).getAdapterPosition()));
                return;
            }
            default:
        }
    }
}
