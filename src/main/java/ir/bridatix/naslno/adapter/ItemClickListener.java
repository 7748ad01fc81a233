/*
 * Callback the adapters use to report the id of the tapped item.
 */
package ir.bridatix.naslno.adapter;

public interface ItemClickListener {
    void onItemClick(String id);
}
