/*
 * Shows a list of comments in a RecyclerView. Each row is inflated from item_comment through data
 * binding and filled with the sender name and text of the CommentM at its position. The separator
 * is hidden on the last row.
 */
package ir.bridatix.naslno.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.bridatix.naslno.MasterPOJO.CommentM;
import ir.bridatix.naslno.R;
import ir.bridatix.naslno.databinding.ItemCommentBinding;

import java.util.ArrayList;

public class CommentAdapter extends RecyclerView.Adapter {
    /**
     * Holds only the binding created most recently; each holder keeps its own binding, and that is
     * the one bind uses.
     */
    private ItemCommentBinding binding;
    private ArrayList<CommentM> comments = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CommentViewHolder) holder, position);
    }

    /**
     * The list is kept as given, not copied, so changes to it show once the adapter is notified.
     */
    public CommentAdapter(ArrayList<CommentM> comments) {
        this.comments = comments;
    }

    public CommentViewHolder createHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_comment, parent, false);
        return new CommentViewHolder(binding);
    }

    public void bindHolder(CommentViewHolder holder, int position) {
        holder.bind(comments.get(position));
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {
        private ItemCommentBinding binding;

        CommentViewHolder(ItemCommentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(CommentM comment) {
            binding.senderTv.setText(comment.getName());
            binding.commentTv.setText(comment.getComment());

            // Example: with 5 comments, only the row at position 4 hides its separator.
            if (getAdapterPosition() == comments.size() - 1) {
                binding.separator.setVisibility(View.GONE);
            } else {
                binding.separator.setVisibility(View.VISIBLE);
            }

            // Applies the new values right away, so a recycled row never shows the previous
            // comment for a frame.
            binding.executePendingBindings();
        }
    }
}
