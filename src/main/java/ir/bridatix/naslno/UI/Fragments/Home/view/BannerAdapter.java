/*
 * Shows the home banner images in a RecyclerView, one GalleryM per item, loaded by Picasso into an
 * image whose height follows the screen width. The adapter keeps a reference to the list passed
 * in, and that list's size sets getItemCount.
 */
package ir.bridatix.naslno.UI.Fragments.Home.view;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import ir.bridatix.naslno.R;
import ir.bridatix.naslno.UI.Fragments.Home.Model.POJO.GalleryM;
import ir.bridatix.naslno.databinding.ItemBannerBinding;
import ir.bridatix.naslno.navigation.AppConfig;

class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<GalleryM> galleries;

    /**
     * Set in bind to the adapter position of the holder bound last.
     */
    private int selectedPosition;

    BannerAdapter(ArrayList<GalleryM> galleries) {
        this.galleries = galleries;
    }

    public BannerHolder createHolder(ViewGroup parent, int viewType) {

        // Inflated without attaching to the parent, since RecyclerView adds item views itself.
        ItemBannerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_banner, parent, false);
        return new BannerHolder(binding);
    }

    public void bindHolder(BannerHolder holder, int position) {

        holder.bind(galleries.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BannerHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return galleries.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    class BannerHolder extends RecyclerView.ViewHolder {

        private ItemBannerBinding binding;

        BannerHolder(ItemBannerBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            // Height is 0.85 of the screen width times 0.5625, a 16:9 ratio: with screenWidth 1080
            // that is 918 * 0.5625 = 516.375, cut to 516 px. It is set once per holder because
            // holders are reused.
            this.binding.bannerImgv.getLayoutParams().height = (int) ((AppConfig.screenWidth * 0.85) * 0.56250);
        }

        public void bind(GalleryM banner) {

            // fit() scales to the view's measured size, and centerInside keeps the whole image
            // visible.
            Picasso.with(binding.getRoot().getContext())
                    .load(banner.getImageUrl())
                    .fit()
                    .centerInside()
                    .into(binding.bannerImgv);

            selectedPosition = getAdapterPosition();

            binding.executePendingBindings();
        }

    }

}
