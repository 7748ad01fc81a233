/*
 * Screen-side contract for search: result lists with counts, navigation to a chosen service or
 * video, and the inherited message methods.
 */
package ir.bridatix.naslno.UI.Fragments.Search.view;

import ir.bridatix.naslno.MasterPOJO.ContentM;
import ir.bridatix.naslno.MasterPOJO.ServiceM;
import ir.bridatix.naslno.base.MessageListener;

import java.util.ArrayList;

public interface SearchView extends MessageListener {

    void showServices(int count, ArrayList<ServiceM> list);

    void openService(String idService, short type);

    void showVideos(int count, ArrayList<ContentM> list);

    void openVideo(String idVideo, short type);
}
