/*
 * Shows the ProfileM rows in a RecyclerView through data binding and reports clicks as the row's
 * id rather than its position. Each holder listens on its root view and looks up its current item
 * when clicked, so ItemClickListener receives ids such as 1 or 9, which the fragment switches on.
 */
package ir.bridatix.naslno.UI.Fragments.Profile.view;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.bridatix.naslno.R;
import ir.bridatix.naslno.UI.Fragments.Profile.Model.POJO.ProfileM;
import ir.bridatix.naslno.databinding.ProfileItemBinding;

import java.util.ArrayList;

class ProfileAdapter extends RecyclerView.Adapter {
    private ArrayList<ProfileM> items = new ArrayList<>();
    private ItemClickListener listener;


    ProfileAdapter(ArrayList<ProfileM> items, ItemClickListener listener) {
        // The passed list is held as given, replacing the empty default; its size drives
        // getItemCount.
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ProfileItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_profile, parent, false);
        return new ProfileViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ProfileViewHolder) holder).bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    class ProfileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ProfileItemBinding binding;

        ProfileViewHolder(ProfileItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        public void bind(ProfileM item) {
            binding.title.setText(item.getTitle());
            binding.icon.setImageResource(item.getResIcon());
            // Applies the binding at once so a recycled row shows the new title and icon before it
            // is drawn.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
           // getAdapterPosition gives the row's current position; for example, a click on the last
           // of eight rows reads index 7, whose id is 9 (exit).
           listener.onItemClick(items.get(getAdapterPosition()).getId());
        }
    }

    public interface ItemClickListener {
        void onItemClick(short id);
    }
}
