/*
 * Shows a list of Media items as recycler rows, each with a title, a 1-based rank number and a
 * cover image loaded through Glide. Tapping the image asks the shared Qiyi client to play that
 * item. Rows are inflated in onCreateItemViewHolder and filled in onBindItemViewHolder from the
 * base adapter's data list. The constructor's context is used for inflating rows, loading images
 * and reaching the player manager.
 */
package com.galralor.lancy.assistant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galralor.common.helper.GlideApp;
import com.galralor.common.util.StringUtils;
import com.galralor.common.view.RippleView;
import com.galralor.lancy.assistant.R;
import com.galralor.lancy.assistant.base.BaseRecyclerViewAdapter;
import com.galralor.lancy.assistant.helper.QiyiManager;
import com.velreren.tv.client.data.Media;

public class VodItemAdapter extends BaseRecyclerViewAdapter<Media> {

    private static final String TAG = VodItemAdapter.class.getSimpleName();

    private final Context mContext;
    private final LayoutInflater mLayoutInflater;

    public VodItemAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    protected SuperViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself, while parent still supplies
        // the layout params.
        View view = mLayoutInflater.inflate(R.layout.vod_recycler_item, parent, false);
        return new SuperViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(SuperViewHolder holder, int position) {
        ImageView imageView = holder.getView(R.id.iv_image);
        TextView titleView = holder.getView(R.id.tv_title);
        TextView cornerMarkView = holder.getView(R.id.tv_corner_mark);
        RippleView rippleView = holder.getView(R.id.ripple_view);
        Media media = getDataList().get(position);
        titleView.setText(media.getTitle());
        // Rank is position plus one, so position 0 shows "1" and position 4 shows "5".
        cornerMarkView.setText(String.valueOf(position + 1));
        // An empty picture URL loads the default drawable directly, and the same drawable stands
        // in while loading or after a failed load.
        GlideApp.with(mContext)
                .load(StringUtils.isEmpty(media.getPicUrl()) ? R.drawable.def_vod_item_image : media.getPicUrl())
                .placeholder(R.drawable.def_vod_item_image)
                .error(R.drawable.def_vod_item_image)
                .into(imageView);
        // The listener is set again on every bind, so a recycled row plays the media it now shows,
        // not its earlier one.
        imageView.setOnClickListener(v -> {
            playMedia(media);
        });
    }

    private void playMedia(Media media) {
        if (media != null) {
            try {
                // An exception thrown by the player is printed and dropped, so a failed play does
                // not propagate out of the click handler.
                QiyiManager.getInstance(mContext).getQiyiClient().playMedia(media);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
