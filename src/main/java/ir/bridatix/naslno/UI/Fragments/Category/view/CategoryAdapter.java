/*
 * Shows CategoryM items as RecyclerView rows built from the item_category layout with data
 * binding. The framework's onCreateViewHolder and onBindViewHolder only delegate to
 * inflateViewHolder and bindViewHolder. Each row shows the thumbnail through Picasso along with
 * the name and description, and a tap on a row sends that row's id and name to the CategoryView
 * listener.
 */
package ir.bridatix.naslno.UI.Fragments.Category.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import ir.bridatix.naslno.R;
import ir.bridatix.naslno.UI.Fragments.Category.Model.POJO.CategoryM;
import ir.bridatix.naslno.databinding.ItemCategoryBinding;

import java.util.ArrayList;

class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * The constructor replaces this empty list with the caller's own list, not a copy, so
     * getItemCount and the click lookups read that same object.
     */
    private ArrayList<CategoryM> items = new ArrayList<>();
    private Context context;
    private CategoryView listener;


    /**
     * items must not be null, because getItemCount calls size on it.
     */
    CategoryAdapter(Context context, ArrayList<CategoryM> items, CategoryView listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public CategoryAdapter.CategoryViewHolder inflateViewHolder(ViewGroup parent, int type) {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        ItemCategoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_category, parent, false);
        return new CategoryAdapter.CategoryViewHolder(binding);
    }

    public void bindViewHolder(CategoryAdapter.CategoryViewHolder holder, int position) {
        if (items.size() > 0)
            holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns CategoryViewHolder
        // instances.
        bindViewHolder((CategoryViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return inflateViewHolder(parent,type);
    }

    /**
     * Each holder is also the click listener for its own row, so a tap can look up the row's
     * current position.
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemCategoryBinding binding;

        CategoryViewHolder(ItemCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener goes on the root view, so a tap anywhere in the row counts.
            this.binding.getRoot().setOnClickListener(this);
        }

        public void bind(CategoryM category) {
            // The thumbnail must not be null. An empty string loads nothing and clears the row's
            // image.
            if (category.getCatThumb().length() > 0)
                Picasso.with(context).load(category.getCatThumb()).fit().centerCrop().into(binding.categoryImgv);
            else
                Picasso.with(context).load((String) null).into(binding.categoryImgv);
            binding.titleTv.setText(category.getCatName());
            binding.descTv.setText(category.getCatDescription());
            // Applies pending binding changes right away instead of waiting for the next frame, so
            // a recycled row is up to date when it is laid out.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            // Looks up id and name at the row's position at click time, not from the item it was
            // bound with. A holder being updated has none, and the tap is dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            listener.openCategory( items.get(getAdapterPosition()).getIdCat(),
                    items.get(getAdapterPosition()).getCatName());
        }
    }
}
