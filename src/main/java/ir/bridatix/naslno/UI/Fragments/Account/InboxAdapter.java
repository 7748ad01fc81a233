/*
 * Shows inbox messages in a RecyclerView. InboxFragment builds the adapter with the message list,
 * a width in pixels and itself as listener. createHolder inflates item_inbox for each row and
 * wraps it in a holder, which sizes its image from that width. bind then fills the image, title,
 * body and a colour strip chosen by message type. A tap on a row hands the tapped message's type,
 * url, text body and send number back to the listener, which decides what to do.
 */
package ir.bridatix.naslno.UI.Fragments.Account;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import ir.bridatix.naslno.MasterPOJO.InboxM;
import ir.bridatix.naslno.R;
import ir.bridatix.naslno.databinding.ItemInboxBinding;

import java.util.ArrayList;

class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.ItemViewHolder> {
    /**
     * The constructor replaces this with the caller's list itself, so the adapter and the
     * presenter read one shared list; getItemCount, bindItem and onClick all index into it.
     */
    private ArrayList<InboxM> items = new ArrayList<>();
    private Context context;
    private InboxView listener;
    /**
     * Width in pixels that every holder constructor uses to size its image; the fragment passes
     * its screenWidth.
     */
    private int itemWidth;

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    InboxAdapter(Context context, ArrayList<InboxM> inboxModels, int itemWidth, InboxView listener) {
        this.context = context;
        items = inboxModels;
        this.itemWidth = itemWidth;
        this.listener = listener;
    }

    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        ItemInboxBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_inbox, parent, false);
        return new ItemViewHolder(binding);
    }

    public void bindItem(ItemViewHolder holder, final int position) {
        // Skips binding when the list is empty, since items.get would throw for any position.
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

    /**
     * An inner class, so each holder reads the adapter's items, context, listener and itemWidth
     * directly.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemInboxBinding binding;

        /**
         * Runs once per holder, not per bind, so itemWidth must already be set. For an itemWidth
         * of 1080 the image height is 1080 × 0.5625 = 607.5, truncated to 607 px.
         */
        ItemViewHolder(ItemInboxBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The whole row is the click target; onClick below handles taps on it.
            this.binding.getRoot().setOnClickListener(this);
            // 16:9 image area
            this.binding.inboxImgv.getLayoutParams().height = (int) (itemWidth * 0.5625);
        }

        public void bind(InboxM item) {
            // An empty image URL sets the image view to GONE, so the row collapses to title and
            // body. Otherwise Picasso loads the image, fits it and center-crops it into the view.
            if (item.getImageUrl().length() > 0) {
                Picasso.with(context).load(item.getImageUrl()).fit().centerCrop().into(binding.inboxImgv);
                binding.inboxImgv.setVisibility(View.VISIBLE);
            } else {
                binding.inboxImgv.setVisibility(View.GONE);
            }

            binding.titleTv.setText(item.getTitle());
            binding.bodyTv.setText(item.getBody());

            // Type picks the strip colour: 1 is primary, 2 and 4 are blue, and 3, 5 and 6 are
            // green; any other type leaves colorCode's background as it was.
            switch (item.getType()) {
                case 1:
                    binding.colorCode.setBackgroundColor(ContextCompat.getColor(context, R.color.primaryColor));
                    break;
                case 2:
                    binding.colorCode.setBackgroundColor(ContextCompat.getColor(context, R.color.blue));
                    break;
                case 3:
                    binding.colorCode.setBackgroundColor(ContextCompat.getColor(context, R.color.green));
                    break;
                case 4:
                    binding.colorCode.setBackgroundColor(ContextCompat.getColor(context, R.color.blue));
                    break;
                case 5:
                    binding.colorCode.setBackgroundColor(ContextCompat.getColor(context, R.color.green));
                    break;
                case 6:
                    binding.colorCode.setBackgroundColor(ContextCompat.getColor(context, R.color.green));
                    break;

            }
            // Flushes any pending data-binding work for this row now rather than on the next
            // frame.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            // Looks up the message at the holder's current adapter position and passes its four
            // fields to the listener; InboxFragment.onItemAction acts on them by type.
            listener.onItemAction(items.get(getAdapterPosition()).getType(),
                    items.get(getAdapterPosition()).getUrl(),
                    items.get(getAdapterPosition()).getTextBody(),
                    items.get(getAdapterPosition()).getSendNumber()
            );
        }
    }
}
