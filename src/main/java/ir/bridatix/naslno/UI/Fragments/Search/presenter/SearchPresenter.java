/*
 * Checks the search keyword and connectivity, then runs two model requests one after the other,
 * services first and videos second, with this presenter as the callback for both. Each result
 * arrives as raw JSON and is parsed with a lenient Gson into a model list. The list goes to the
 * view with a count. Failures reported through onResult, a short keyword and a missing connection
 * each end in a toast or dialog on the view.
 */
package ir.bridatix.naslno.UI.Fragments.Search.presenter;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import ir.bridatix.naslno.MasterPOJO.ContentM;
import ir.bridatix.naslno.MasterPOJO.ServiceM;
import ir.bridatix.naslno.R;
import ir.bridatix.naslno.UI.Fragments.Search.Model.POJO.SearchMS;
import ir.bridatix.naslno.UI.Fragments.Search.Model.SearchModel;
import ir.bridatix.naslno.UI.Fragments.Search.view.SearchView;
import ir.bridatix.naslno.Utils.NetworkUtils;
import ir.bridatix.naslno.base.ApiResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SearchPresenter implements SearchCallback {
   private SearchView view;
   private SearchModel model;
   private Context context;


   public SearchPresenter(Context context, SearchView view) {
      this.context = context;
      this.view = view;
      model = new SearchModel();
   }

   /**
    * The keyword must be non-null. Fewer than three characters, for example "ab", shows the
    * searchError toast and sends nothing; with no connection the warning dialog is shown instead.
    */
   public void search(String keyword){
      if (keyword.length() >= 3) {
         if (NetworkUtils.getInstance().isConnected()) {
            new SearchTask().execute(new String[]{keyword});
         } else {
            view.showDialog();
         }
      }else {
         view.showToast(context.getString(R.string.searchError));
      }
   }

   @Override
   public void onResult(ApiResult result, String message) {
      view.showToast(message);
   }

   @Override
   public void showServices(JsonObject result, String message) {
      // Expects a "Services" array. An empty one gives count 0 and an empty list. Otherwise the
      // count comes from the response's "count" field, not from the parsed list size, so the two
      // can differ.
      if (result.get("Services").getAsJsonArray().size() == 0) {
         view.showServices(0, new ArrayList<ServiceM>());
      } else {
         Type listType = new TypeToken<List<ServiceM>>() {
         }.getType();
         ArrayList<ServiceM> serviceList = new com.google.gson.GsonBuilder()
                 .setLenient()
                 .create()
                 .fromJson(result.get("Services").getAsJsonArray(), listType);
         int count = result.get("count").getAsInt();
         view.showServices(count, serviceList);
      }

   }

   @Override
   public void showVideos(JsonObject result, String message) {
      // Unlike showServices, the count passed on is the parsed list size, for example 7 for a
      // seven-element "Videos" array.
      if (result.get("Videos").getAsJsonArray().size() == 0) {
         view.showVideos(0, new ArrayList<ContentM>());
      } else {
         Type listType = new TypeToken<List<ContentM>>() {
         }.getType();
         ArrayList<ContentM> list = new com.google.gson.GsonBuilder()
                 .setLenient()
                 .create()
                 .fromJson(result.get("Videos").getAsJsonArray(), listType);
         view.showVideos(list.size(), list);
      }
   }

   /**
    * Runs model.searchServices on a worker thread, then calls model.searchVideos with the same
    * keyword on the main thread. The second call is therefore issued only after the first call has
    * returned.
    */
   private class SearchTask extends AsyncTask {

      @Override
      protected Object doInBackground(Object[] objects) {
         // The cast works because search passes a String[], which execute forwards as the varargs
         // array itself.
         return searchInBackground((String[]) objects);
      }

      @Override
      protected void onPostExecute(Object o) {
         onSearchDone((String) o);
      }

      protected String searchInBackground(String... values) {
         model.searchServices(new SearchMS(values[0]),SearchPresenter.this);
         return values[0];
      }

      protected void onSearchDone(String s) {
         model.searchVideos(new SearchMS(s),SearchPresenter.this);
         super.onPostExecute(s);
      }
   }
}
