/*
 * RecyclerView adapter for video search results. Each row shows a 16:9 thumbnail sized from a
 * given width, the service and video names, a content-type band colored by buy state, and a
 * separator that is hidden on the last row. Taps report the content id and content type to the
 * SearchView listener. Like ServiceAdapter, it keeps the caller's list reference and reads it at
 * bind and click time.
 */
package ir.bridatix.naslno.UI.Fragments.Search.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import ir.bridatix.naslno.MasterPOJO.ContentM;
import ir.bridatix.naslno.R;
import ir.bridatix.naslno.Utils.InputValidator;
import ir.bridatix.naslno.databinding.ItemRelatedContentBinding;

import java.util.ArrayList;

class VideoAdapter extends RecyclerView.Adapter {
    private ArrayList<ContentM> items = new ArrayList<>();
    private Context context;
    /**
     * Pixel width of each thumbnail; the holder constructor derives the row's height from it.
     */
    private int itemWidth;
    private SearchView listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((VideoHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    VideoAdapter(Context context, ArrayList<ContentM> items, int itemWidth, SearchView listener) {
        this.context = context;
        this.items = items;
        this.itemWidth = itemWidth;
        this.listener = listener;
    }

    public VideoHolder createHolder(ViewGroup parent, int viewType) {
        ItemRelatedContentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_related_content, parent, false);
        return new VideoHolder(binding);
    }

    public void bindHolder(VideoHolder holder, int position) {
        if (items.size() > 0) {
            holder.bind(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemRelatedContentBinding binding;

        VideoHolder(ItemRelatedContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.contentImgv.getLayoutParams().width = itemWidth;
            // For example, itemWidth 432 gives 432 × 0.5625 = 243, truncated by the int cast.
            this.binding.contentRly.getLayoutParams().height = (int) (itemWidth * 0.5625);// 16:9 aspect ratio
        }

        public void bind(ContentM video) {
            // getVideoThumb() must be non-null here. An empty URL loads nothing and clears the
            // image.
            if (video.getVideoThumb().length() > 0) {
                // centerCrop fills the fixed 16:9 box and crops the overflow, unlike centerInside
                // in the service list.
                Picasso.with(context).load(video.getVideoThumb()).fit().centerCrop().into(binding.contentImgv);
            } else {
                Picasso.with(context).load((String) null).into(binding.contentImgv);
            }
            binding.titleTv.setText(video.getServiceName());
            binding.subTitleTv.setText(video.getVideoName());
            // Set on every bind, unlike ServiceAdapter, which sets it once in the holder
            // constructor; reassigning the same listener has no further effect.
            binding.getRoot().setOnClickListener(this);
            // Buy states 0 and 1 both get blue and 2 gets black. Any other value sets nothing, so
            // a recycled holder keeps the color from its previous item.
            switch (InputValidator.getBuyState(video.isBuyStatus(), video.getPrice())) {
                case 0:
                case 1:
                    binding.contentTypeLy.setBackgroundColor(ContextCompat.getColor(context, R.color.blue));
                    break;
                case 2:
                    binding.contentTypeLy.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
                    break;
            }
            // Uses the holder's adapter position during bind. With five items, position 4 hides
            // the separator and every other row shows it; the else branch resets recycled holders.
            if (getAdapterPosition() == items.size() - 1) {
                binding.separator.setVisibility(View.GONE);
            } else {
                binding.separator.setVisibility(View.VISIBLE);
            }
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            // The item is looked up by the holder's adapter position at click time, not by the
            // position it was bound with. A holder being updated has none, and the tap is
            // dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            listener.openVideo(items.get(getAdapterPosition()).getIdContent(), items.get(getAdapterPosition()).getContentType());
        }
    }
}
