/*
 * RecyclerView adapter that shows one row per ServiceM, with a thumbnail whose height is fixed at
 * construction, a title and a description. Tapping a row passes the tapped service's id and
 * content type back to the SearchView listener. The adapter keeps the list reference it is given,
 * so its rows reflect that same list.
 */
package ir.bridatix.naslno.UI.Fragments.Search.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import ir.bridatix.naslno.MasterPOJO.ServiceM;
import ir.bridatix.naslno.R;
import ir.bridatix.naslno.databinding.ItemServiceBinding;

import java.util.ArrayList;

class ServiceAdapter extends RecyclerView.Adapter {
    /**
     * Holds the caller's list itself, not a copy. getItemCount and the click lookups both read it,
     * so it must be non-null.
     */
    private ArrayList<ServiceM> items = new ArrayList<>();
    private Context context;
    /**
     * Pixel height applied to each row's thumbnail, for example 432 when the fragment passes 40%
     * of a 1080 screen width.
     */
    private int itemHeight;
    private SearchView listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ServiceHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    ServiceAdapter(Context context, ArrayList<ServiceM> items, int itemHeight, SearchView listener) {
        this.context = context;
        this.items = items;
        this.itemHeight = itemHeight;
        this.listener = listener;
    }

    public ServiceHolder createHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds holder views to the parent itself.
        ItemServiceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_service, parent, false);
        return new ServiceHolder(binding);
    }

    public void bindHolder(ServiceHolder holder, int position) {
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

    class ServiceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemServiceBinding binding;

        ServiceHolder(ItemServiceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The height and the click listener are set once per holder; recycled holders keep
            // both, so bind does not need to touch them.
            this.binding.serviceImgv.getLayoutParams().height = itemHeight;
            this.binding.getRoot().setOnClickListener(this);
        }

        public void bind(ServiceM service) {
            // A null or empty thumbnail URL loads nothing and clears the image.
            if (service.getServiceThumb() != null && service.getServiceThumb().length() > 0) {
                // fit() resizes the image to the view's bounds, which waits for the view to be
                // measured, and centerInside keeps the whole image visible inside those bounds.
                Picasso.with(context).load(service.getServiceThumb()).fit().centerInside().into(binding.serviceImgv);
            } else {
                Picasso.with(context).load((String) null).into(binding.serviceImgv);
            }
            binding.titleTv.setText(service.getServiceName());
            binding.descTv.setText(service.getServiceDescription());
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            // The service is looked up by the adapter position at click time, and its content type
            // goes to the view along with the id. A holder being updated has no position, and the tap
            // is dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            listener.openService(items.get(getAdapterPosition()).getIdService(), items.get(getAdapterPosition()).getContentType());
        }
    }
}
