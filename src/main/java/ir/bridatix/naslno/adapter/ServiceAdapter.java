/*
 * Shows service cards in a RecyclerView, with rows inflated from item_service through data
 * binding. Each holder sets its image height from the screen width and loads the service thumbnail
 * with Picasso. It then fills name and description, and on tap passes the service id to the
 * ItemClickListener.
 */
package ir.bridatix.naslno.adapter;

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
import ir.bridatix.naslno.navigation.AppConfig;

import java.util.ArrayList;

public class ServiceAdapter extends RecyclerView.Adapter {
    private Context context;
    private ItemClickListener listener;
    /**
     * List kept as given, not copied.
     */
    private ArrayList<ServiceM> services = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ServiceViewHolder) holder, position);
    }

    public ServiceAdapter(Context context, ArrayList<ServiceM> services, ItemClickListener listener) {
        this.context = context;
        this.services = services;
        this.listener = listener;
    }

    public ServiceViewHolder createHolder(ViewGroup parent, int viewType) {
        final ItemServiceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_service,
                parent, false);

        return new ServiceViewHolder(binding);
    }

    public void bindHolder(ServiceViewHolder holder, int position) {
        if (services.size() > 0) {
            holder.bind(services.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    class ServiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemServiceBinding binding;

        ServiceViewHolder(ItemServiceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Height is 40% of AppConfig.screenWidth, set once per holder; e.g. 1080 gives 432
            // pixels. screenWidth must be set before the first holder is created.
            this.binding.serviceImgv.getLayoutParams().height = (int) (AppConfig.screenWidth * 0.4);
        }

        public void bind(ServiceM service) {
            // A null or empty thumbnail loads nothing and clears the image.
            if (service.getServiceThumb() != null && service.getServiceThumb().length() > 0) {
                // centerInside scales the whole image into the fixed-height area without cropping,
                // unlike the cropped content thumbnails.
                Picasso.with(context)
                        .load(service.getServiceThumb())
                        .fit().centerInside().into(binding.serviceImgv);
            } else {
                // Clears any image a recycled holder still shows from an earlier service.
                Picasso.with(context).load((String) null).into(binding.serviceImgv);
            }

            binding.titleTv.setText(service.getServiceName());
            binding.descTv.setText(service.getServiceDescription());

            // The holder is the click listener, so the id is resolved from the position when
            // tapped.
            binding.getRoot().setOnClickListener(this);
            // Pushes the bound values to the views now rather than on the next frame.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            // Uses the current adapter position, so the id matches the row as it is at tap time.
            listener.onItemClick(services.get(getAdapterPosition()).getIdService());
        }
    }
}
