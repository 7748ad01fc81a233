/*
 * Shows bookmarked content as rows in a RecyclerView and reports taps back to the BookmarkView.
 * Rows use a fixed itemWidth for a square thumbnail and a shorter content box, and bind fills in
 * the text, thumbnail and a type badge. A tap on the delete button asks the view to confirm
 * removal; any other tap opens the video. removeItem is called later, once removal succeeds, and
 * deletes the matching row from the shared list.
 */
package ir.bridatix.naslno.UI.Fragments.BookMark.View;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import ir.bridatix.naslno.MasterPOJO.ContentM;
import ir.bridatix.naslno.R;
import ir.bridatix.naslno.databinding.ItemContentBinding;

import java.util.ArrayList;

class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.BookmarkViewHolder> {

    /**
     * The constructor replaces this with the caller's list itself, so removals here also change
     * that list.
     */
    private ArrayList<ContentM> items = new ArrayList<>();
    private BookmarkView listener;
    private Context context;
    /**
     * Pixel width of the square thumbnail and the base for the content box height.
     */
    private int itemWidth;

    BookmarkAdapter(Context context, ArrayList<ContentM> items, int itemWidth, BookmarkView listener) {
        this.context = context;
        this.items = items;
        this.itemWidth = itemWidth;
        this.listener = listener;
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemContentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_content, parent, false);
        return new BookmarkViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BookmarkViewHolder holder, int position) {
        // Guards against binding after the list has been emptied.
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


    void removeItem(String idVideo) {
        // Linear scan: the first row whose id matches is removed and the loop stops, so duplicate
        // ids lose one row per call. For [a, b, c] and b, index 1 goes and [a, c] remains.
        for (int position = 0; position < items.size(); position++)
            if (items.get(position).getIdContent().equals(idVideo)) {
                items.remove(position);
                break;
            }
        // Runs even when no id matched, and redraws every row.
        notifyDataSetChanged();
        // When the last row goes, the view switches to its empty state.
        if (items.size() == 0)
            listener.showEmpty();
    }

    class BookmarkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemContentBinding binding;

        BookmarkViewHolder(ItemContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Sizes are set once per holder because all rows share one width. For itemWidth 360
            // the thumbnail is 360 by 360 and the content box 202 high, since 202.5 is truncated.
            this.binding.contentImgv.getLayoutParams().width = itemWidth;
            this.binding.contentImgv.getLayoutParams().height = itemWidth;
            // 16:9 box for the content area
            this.binding.contentRly.getLayoutParams().height = (int) (itemWidth * 0.5625);
        }

        public void bind(ContentM mContent) {

            // An empty thumbnail string loads nothing and clears the image. A null one would throw
            // here.
            if (mContent.getVideoThumb().length() > 0) {
                Picasso.with(context)
                        .load(mContent.getVideoThumb())
                        .fit()
                        .centerCrop()
                        .into(binding.contentImgv);
            } else {
                Picasso.with(context).load((String) null).into(binding.contentImgv);
            }
            binding.titleTv.setText(mContent.getServiceName());
            binding.subTitleTv.setText(mContent.getVideoName());

            // Set on every bind so that a reused row always shows the delete button.
            binding.deleteImgBtn.setVisibility(View.VISIBLE);
            binding.deleteImgBtn.setOnClickListener(this);
            binding.getRoot().setOnClickListener(this);

            // Types 1, 2 and 3 set the badge; any other value leaves the badge from the row's
            // previous item, since holders are reused.
            switch (mContent.getContentType()) {
                case 1:
                    binding.contentTypeLy.setBackgroundResource(R.drawable.shape_video);
                    binding.contentTypeTv.setText(R.string.video);
                    break;
                case 2:
                    binding.contentTypeLy.setBackgroundResource(R.drawable.shape_music);
                    binding.contentTypeTv.setText(R.string.music);
                    break;
                case 3:
                    binding.contentTypeLy.setBackgroundResource(R.drawable.shape_article);
                    binding.contentTypeTv.setText(R.string.article);
                    break;
            }

            // Applies the binding changes now instead of on the next frame.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            // Any click other than the delete button, including the row itself, opens the video. A
            // holder being updated has no position, and the tap is dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            switch (view.getId()) {

                case R.id.deleteImgBtn:
                    // Passes the id and position; the removal itself waits for the server's reply.
                    listener.confirmRemove(items.get(getAdapterPosition()).getIdContent(), getAdapterPosition());
                    break;
                default:
                    listener.openVideo(items.get(getAdapterPosition()).getIdContent());
                    break;
            }
        }
    }

}
