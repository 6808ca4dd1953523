/*
 * Shows video frame thumbnails in a horizontal strip and highlights one selected position. Frames
 * are appended through addVideo into the list shared with the caller. Each bind loads the frame's
 * path with Glide, sizes the card from the screen width, and shows a mask on the selected item. A
 * tap on an unselected card notifies the listener, moves the selection and redraws every row.
 */
package vip.uptime.c.app.modules.add.ui.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.utils.videoextract.VideoEditInfo;
import vip.uptime.core.utils.AppUtils;

public class CoverAdapter extends RecyclerView.Adapter {
    private Context                   context;
    /**
     * This is the same list object the caller passed in, so frames added by addVideo are seen
     * through the caller's reference as well.
     */
    private List<VideoEditInfo>       videos;
    private OnCoverClickListener      listener;
    /**
     * Selection starts at 0, so the first frame is highlighted before any tap.
     */
    private int selectedPosition = 0;


    public CoverAdapter(Context context, List<VideoEditInfo> videos) {
        this.context = context;
        this.videos = videos;
    }

    public void setOnCoverClickListener(OnCoverClickListener listener) {
        this.listener = listener;
    }

    @Override
    public CoverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cover_diy_card_view, parent, false);
        return new CoverViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        Glide.with(context).load(videos.get(position).path)
                .into(((CoverViewHolder)holder).coverImage);

        if(selectedPosition == position){
            ((CoverViewHolder)holder).selectedMask.setVisibility(View.VISIBLE);
        }else {
            ((CoverViewHolder)holder).selectedMask.setVisibility(View.GONE);
        }

        ((CoverViewHolder)holder).cardView.getLayoutParams().width=(AppUtils.getScreenWidth(context)-AppUtils.dip2px(context,50))/5;
        ((CoverViewHolder)holder).cardView.getLayoutParams().height= (int) (((CoverViewHolder)holder).cardView.getLayoutParams().width * 0.61904762f);

        ((CoverViewHolder)holder).cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the card that is already selected does nothing, not even the listener
                // call.
                if(selectedPosition == position){
                    return;
                }
                if (listener != null) {
                    listener.onCoverClick(v, position);
                }
                selectedPosition = position;
                // The whole list is rebound so the old mask hides and the new one shows.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    class CoverViewHolder extends RecyclerView.ViewHolder {

        private ImageView coverImage;
        private View selectedMask;
        private CardView cardView;

        public CoverViewHolder(View itemView) {
            super(itemView);
            coverImage = (ImageView) itemView.findViewById(R.id.imageView);
            selectedMask=itemView.findViewById(R.id.v_cover_diy_sel);
            cardView = itemView.findViewById(R.id.cv_content);
        }
    }

    public interface OnCoverClickListener {
        void onCoverClick(View v, int position);
    }

    public void addVideo(VideoEditInfo info) {
        videos.add(info);
        // Only the new last row is announced, so rows already shown keep their bindings.
        notifyItemInserted(videos.size() - 1);
    }
}
