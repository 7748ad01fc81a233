/*
 * Shows one section's items as a horizontal row inside SectionFragment. The image width comes from
 * the constructor, and each item shows the thumbnail, the service and video names, and a badge
 * colored from InputValidator's buy state. A tap sends the item's content id to the listener. The
 * adapter keeps the caller's list object rather than its own.
 */
package ir.bridatix.naslno.UI.Fragments.Home.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import ir.bridatix.naslno.MasterPOJO.ContentM;
import ir.bridatix.naslno.R;
import ir.bridatix.naslno.Utils.InputValidator;
import ir.bridatix.naslno.adapter.ItemClickListener;
import ir.bridatix.naslno.databinding.ItemHomePartBinding;

class PartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<ContentM> contents = new ArrayList<>();

    private ItemClickListener listener;

    /**
     * Width in pixels of each item's image, as passed by the caller.
     */
    private int itemWidth;

    PartAdapter(Context context, ArrayList<ContentM> items, int width, ItemClickListener itemClickListener) {
        this.context = context;
        this.contents = items;
        this.itemWidth = width;
        this.listener = itemClickListener;
    }

    public PartHolder createHolder(ViewGroup parent, int viewType) {

        ItemHomePartBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_home_part, parent, false);
        return new PartHolder(binding);
    }

    /**
     * There is no empty-list guard here; positions come from RecyclerView, below getItemCount.
     */
    public void bindHolder(PartHolder holder, int position) {

        holder.bind(contents.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((PartHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    class PartHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemHomePartBinding binding;

        PartHolder(ItemHomePartBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            // Height follows a 16:9 ratio: a width of 432 gives 243 px. It is set once per holder
            // because holders are reused.
            this.binding.contentImgv.getLayoutParams().width = itemWidth;
            this.binding.contentImgv.getLayoutParams().height = (int) (itemWidth * 0.56250);
        }

        public void bind(ContentM content) {

            // An empty thumb loads nothing and clears a recycled view's previous image.
            if (content.getVideoThumb().length() > 0) {
                // centerInside keeps the whole thumbnail visible inside the box.
                Picasso.with(context)
                        .load(content.getVideoThumb())
                        .fit()
                        .centerInside()
                        .into(binding.contentImgv);
            } else {
                Picasso.with(context).load((String) null).into(binding.contentImgv);
            }

            binding.contentTitleTv.setText(content.getServiceName());
            binding.contentDescTv.setText(content.getVideoName());

            // States 0 and 1 share the blue badge and state 2 gets the black one. Any other value
            // keeps the color the recycled view already had.
            switch (InputValidator.getBuyState(content.isBuyStatus(), content.getPrice())) {
                case 0:
                case 1:
                    binding.contentTypeTv.setBackgroundColor(ContextCompat.getColor(context, R.color.blue));
                    break;

                case 2:
                    binding.contentTypeTv.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
                    break;

            }

            // The listener is set on each bind; onClick resolves the item from the current adapter
            // position.
            binding.getRoot().setOnClickListener(this);
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            // Sends the id of the item at the row's position at tap time.
            listener.onItemClick(contents.get(getAdapterPosition()).getIdContent());
        }
    }
}
