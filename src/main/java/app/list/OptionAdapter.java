/*
 * Serves two unrelated lists, picked by constructor and held in viewType: square channel cards
 * (viewType 0) and a radio-button option list (viewType 1). The fields selectedIndex and showFocus
 * change meaning with the mode, so every use of them depends on viewType. Card taps go to
 * ItemClickAction code 9 and option taps to code 12.
 */
package app.list;

import android.content.Context;
import android.support.v4.media.c_2;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.ItemClickAction;
import app.image.ImageLoader;
import app.image.ImageRequest;
import item.Channel;
import app.items.Option;
import app.recycler.RecyclerAdapter;
import app.recycler.RecyclerHolder;
import util.AppUtils;
import lantevik.streambox.R;

public final class OptionAdapter extends RecyclerAdapter {

    public final List items;
    /**
     * Holds the OnSelectListener in card mode and the Boolean tablet flag in option mode; only
     * option binding reads it.
     */
    public final Object showFocus;
    /**
     * In card mode, the card side length from AppUtils.getCardWidth, used for both width and
     * height; in option mode, the index of the checked option.
     */
    public int selectedIndex;
    public final int viewType;

    public OptionAdapter(Context context, List items, OnSelectListener listener) {
        this.viewType = 0;
        this.items = items;
        this.showFocus = listener;
        final Boolean isTablet = AppUtils.isTablet(context);
        // Tablets ask getCardWidth for the 8 variant, other devices for 7.
        this.selectedIndex = AppUtils.getCardWidth(context, Boolean.TRUE.equals(isTablet) ? 8 : 7);
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public long getItemId(int position) {
        switch (this.viewType) {
            case 0:
                return (long) position;
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder viewHolder, int position) {
        switch (this.viewType) {
            case 0:
                CardViewHolder holder = (CardViewHolder)viewHolder;
                // An empty channel title hides the text view instead of showing a blank line.
                if(((Channel)this.items.get(position)).title.isEmpty()) {
                    holder.title.setVisibility(View.GONE);
                } else {
                    holder.title.setVisibility(View.VISIBLE);
                    holder.title.setText(((Channel)this.items.get(position)).title);
                }
                holder.container.setVisibility(View.GONE);
                holder.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Image and overlay get identical layout params, so both are squares whose side is
                // selectedIndex pixels.
                holder.image.setLayoutParams(new RelativeLayout.LayoutParams(this.selectedIndex, this.selectedIndex));
                holder.view.setLayoutParams(new RelativeLayout.LayoutParams(this.selectedIndex, this.selectedIndex));
                try {
                    ImageRequest imageRequest = ImageLoader.getInstance()
                            .load(((Channel)this.items.get(position)).imageUrl.isEmpty() ? "null" : ((Channel)this.items.get(position)).imageUrl);
                    imageRequest.setPlaceholder(R.drawable.streambox_splash);
                    imageRequest.into(holder.image, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.view.setOnClickListener(new ItemClickAction(this, 9, holder));
                break;
            default:
                OptionHolder optionHolder = (OptionHolder)viewHolder;
                Option option = (Option)this.items.get(position);
                optionHolder.radioButton.setText(option.label);
                // Only the option whose index equals selectedIndex is checked; for example
                // selectedIndex 2 checks the option with index 2, whatever its list position.
                optionHolder.radioButton.setChecked(this.selectedIndex == option.index);
                Boolean isTablet = (Boolean)this.showFocus;
                // On tablets the checked option also takes focus, so key navigation starts from
                // it.
                if(isTablet.booleanValue()) {
                    if(this.selectedIndex == option.index) {
                        optionHolder.radioButton.requestFocus();
                    }
                }
                optionHolder.radioButton.setOnClickListener(new ItemClickAction(this, 12, optionHolder));
                break;
        }
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup parent, int unused) {
        switch (this.viewType) {
            case 0:
                return new CardViewHolder(c_2.m(parent, R.layout.item_card, parent, false));
            default:
                return new OptionHolder(c_2.m(parent, R.layout.item_option, parent, false));
        }
    }

    public OptionAdapter(Context context, ArrayList items, int selectedIndex) {
        this.viewType = 1;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.showFocus = AppUtils.isTablet(context);
    }
}
