/*
 * Lists ContentM items vertically for ContentListFragment. Each row shows the thumbnail, the
 * service and video names, and a badge colored from InputValidator's buy state. A tap hands the
 * item's content id to the ItemClickListener passed in. The adapter keeps the caller's list
 * object, so the next bind sees whatever the caller has put in it.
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
import ir.bridatix.naslno.databinding.ItemContentBinding;
import ir.bridatix.naslno.navigation.AppConfig;

class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * This empty list is replaced by the constructor argument.
     */
    private ArrayList<ContentM> contents = new ArrayList<>();

    private ItemClickListener listener;

    ContentAdapter(Context context, ArrayList<ContentM> items, ItemClickListener listener) {
        this.context = context;
        this.contents = items;
        this.listener = listener;
    }

    public ContentHolder createHolder(ViewGroup parent, int viewType) {

        ItemContentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_content, parent, false);
        return new ContentHolder(binding);
    }

    public void bindHolder(ContentHolder holder, int position) {

        // Skips binding when the list is empty.
        if (contents.size() > 0) {
            holder.bind(contents.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ContentHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    class ContentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemContentBinding binding;

        /**
         * Sizes are set once here, not in bind, because a holder is reused for many items.
         */
        ContentHolder(ItemContentBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            // The image is a square of 0.4 of the screen width: with screenWidth 1080 it is 432 x
            // 432 px.
            this.binding.contentImgv.getLayoutParams().width = (int) ((AppConfig.screenWidth * 0.4));
            this.binding.contentImgv.getLayoutParams().height = (int) ((AppConfig.screenWidth * 0.4));
            // For the same width the layout height is 432 * 0.5625 = 243 px, a 16:9 box.
            this.binding.contentRly.getLayoutParams().height = (int) ((AppConfig.screenWidth * 0.4) * 0.56250);
        }

        public void bind(ContentM content) {

            // An empty thumb loads nothing and clears the image a recycled view last showed.
            if (content.getVideoThumb().length() > 0) {
                // centerCrop fills the square and cuts off what overflows.
                Picasso.with(context)
                        .load(content.getVideoThumb())
                        .fit()
                        .centerCrop()
                        .into(binding.contentImgv);
            } else {
                Picasso.with(context).load((String) null).into(binding.contentImgv);
            }

            binding.titleTv.setText(content.getServiceName());
            binding.subTitleTv.setText(content.getVideoName());

            // The listener is set again on each bind. onClick reads the current position, so a
            // recycled row reports the item it now shows.
            binding.getRoot().setOnClickListener(this);

            // States 0 and 1 share the blue badge and state 2 gets the black one. Any other value
            // leaves the color the recycled view had before.
            switch (InputValidator.getBuyState(content.isBuyStatus(), content.getPrice())) {
                case 0:
                case 1:
                    binding.contentTypeLy.setBackgroundColor(ContextCompat.getColor(context, R.color.blue));
                    break;

                case 2:
                    binding.contentTypeLy.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
                    break;
            }
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's position at tap time, and the id of the item
            // there goes to the listener.
            listener.onItemClick(contents.get(getAdapterPosition()).getIdContent());
        }
    }
}
