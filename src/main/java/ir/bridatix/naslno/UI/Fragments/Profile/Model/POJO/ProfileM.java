/*
 * Builds the fixed menu of the profile screen as a list of rows, each pairing a short id with a
 * localized title and a drawable icon. The public no-arg instance exists only to call
 * getProfileList, which fills the rows through the private constructor; the id is what the adapter
 * reports when a row is clicked.
 */
package ir.bridatix.naslno.UI.Fragments.Profile.Model.POJO;

import android.content.Context;

import ir.bridatix.naslno.R;

import java.util.ArrayList;

public class ProfileM {
    private String title;
    private int resIcon;
    private short id;
    public ProfileM() {
    }

    private ProfileM(short id, String title, int resIcon) {
        this.id = id;
        this.title = title;
        this.resIcon = resIcon;
    }

    public String getTitle() {
        return title;
    }

    public int getResIcon() {
        return resIcon;
    }

    public short getId() {
        return id;
    }

    public ArrayList<ProfileM> getProfileList(Context context) {
        ArrayList<ProfileM> items = new ArrayList<>();
        // Ids must match the cases in ProfileFragment.onItemClick; the list skips 7, so an id is
        // not the row's position.
        items.add(new ProfileM((short) 1, context.getString(R.string.bookmark), R.drawable.ic_bookmark));
        items.add(new ProfileM((short) 2, context.getString(R.string.inbox), R.drawable.ic_inbox));
        items.add(new ProfileM((short) 3, context.getString(R.string.support), R.drawable.ic_support));
        items.add(new ProfileM((short) 4, context.getString(R.string.policy), R.drawable.ic_policy));
        // Only this title gets a fixed literal suffix appended to its localized string.
        items.add(new ProfileM((short) 5, context.getString(R.string.about) + " نسخه : 1.0.0", R.drawable.ic_about));
        items.add(new ProfileM((short) 6, context.getString(R.string.help), R.drawable.ic_help));
        items.add(new ProfileM((short) 8, context.getString(R.string.share), R.drawable.ic_share));
        items.add(new ProfileM((short) 9, context.getString(R.string.exit), R.drawable.ic_exit));
        return items;
    }
}
