/*
 * Shows related content items as thumbnail cards and reports taps. Each holder sizes its image to
 * the width given at construction with a 16:9 area and loads the thumbnail with Picasso. It also
 * sets title and subtitle and colours a type strip from InputValidator.getBuyState. On click it
 * passes the item's content id to the ItemClickListener.
 */
package ir.bridatix.naslno.adapter;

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

public class ContentAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<ContentM> contents = new ArrayList<>();
    /**
     * Thumbnail width in pixels, applied to every holder's layout params.
     */
    private int thumbWidth;
    private ItemClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ContentViewHolder) holder, position);
    }

    public ContentAdapter(Context context, ArrayList<ContentM> contents, int thumbWidth, ItemClickListener listener) {
        this.context = context;
        this.contents = contents;
        this.thumbWidth = thumbWidth;
        this.listener = listener;
    }

    public ContentViewHolder createHolder(ViewGroup parent, int viewType) {
        final ItemRelatedContentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_related_content,
                parent, false);

        return new ContentViewHolder(binding);
    }

    public void bindHolder(ContentViewHolder holder, int position) {
        if (contents.size() > 0) {
            holder.bind(contents.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemRelatedContentBinding binding;

        ContentViewHolder(ItemRelatedContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Sizes are fixed once per holder at creation; e.g. a width of 320 gives a
            // 180-pixel-high area, since 320 × 0.5625 = 180.
            this.binding.contentImgv.getLayoutParams().width = thumbWidth;
            // 16:9 thumbnail area
            this.binding.contentRly.getLayoutParams().height = (int) (thumbWidth * 0.5625);

        }

        public void bind(ContentM content) {
            // getVideoThumb must not be null; an empty value loads nothing and clears the image.
            if (content.getVideoThumb().length() > 0) {
                Picasso.with(context)
                        .load(content.getVideoThumb())
                        .fit().centerCrop().into(binding.contentImgv);
            } else {
                // Clearing matters because holders are recycled: without it, a row with no
                // thumbnail would keep the previous item's image.
                Picasso.with(context).load((String) null).into(binding.contentImgv);
            }

            binding.titleTv.setText(content.getServiceName());
            binding.subTitleTv.setText(content.getVideoName());

            // The holder itself handles the click, so the id is looked up from the position at tap
            // time rather than captured here.
            binding.getRoot().setOnClickListener(this);

            // Free items (price "0") give 1 and bought paid items give 0, both shown blue;
            // unbought paid items give 2 and are shown black.
            switch (InputValidator.getBuyState(content.isBuyStatus(), content.getPrice())) {
                case 0:
                case 1:
                    binding.contentTypeLy.setBackgroundColor(ContextCompat.getColor(context, R.color.blue));
                    break;
                case 2:
                    binding.contentTypeLy.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
                    break;
            }

            // Example: with 3 items, only position 2 hides its separator.
            if (getAdapterPosition() == contents.size() - 1) {
                binding.separator.setVisibility(View.GONE);
            } else {
                binding.separator.setVisibility(View.VISIBLE);
            }

            binding.executePendingBindings();
        }


        @Override
        public void onClick(View v) {
            // Reads the row's current adapter position, so the reported id follows the item even
            // if rows moved since binding.
            listener.onItemClick(contents.get(getAdapterPosition()).getIdContent());
        }
    }
}
