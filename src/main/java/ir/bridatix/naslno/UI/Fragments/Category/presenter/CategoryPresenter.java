/*
 * Connects the category screen to its model. loadCategories checks the network first, then either
 * asks CategoryModel for the list or tells the view to show its offline dialog. Results return
 * through the CategoryResultListener methods: a failure becomes a toast carrying the description,
 * and a success has its "cat" array parsed into CategoryM objects for the view.
 */
package ir.bridatix.naslno.UI.Fragments.Category.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import ir.bridatix.naslno.UI.Fragments.Category.Model.CategoryModel;
import ir.bridatix.naslno.UI.Fragments.Category.Model.POJO.CategoryM;
import ir.bridatix.naslno.UI.Fragments.Category.Model.POJO.CategorySM;
import ir.bridatix.naslno.UI.Fragments.Category.view.CategoryView;
import ir.bridatix.naslno.Utils.NetworkUtils;
import ir.bridatix.naslno.base.ApiResult;

import java.util.ArrayList;
import java.util.List;

public class CategoryPresenter implements CategoryResultListener {

    private CategoryModel model;
    private Context context;
    private CategoryView view;

    public CategoryPresenter(Context context, CategoryView view) {
        this.context = context;
        this.view = view;
        // One model per presenter, reused by every load, so each call replaces the model's stored
        // listener with this same presenter.
        model = new CategoryModel();
    }

    public void loadCategories(String categoryType) {
        if (NetworkUtils.getInstance().isConnected())
            model.loadCategories(new CategorySM(categoryType), this);
        else view.showDialog();
    }

    @Override
    public void onResult(ApiResult mApiResult, String desc) {
        view.showToast(desc);
    }

    @Override
    public void onSuccess(JsonObject response, String msg) {
        // If the response has no "cat" key, get returns null and getAsJsonArray throws. The
        // TypeToken supplies the generic type List<CategoryM>, and Gson builds an ArrayList for
        // List by default, which is why the result fits the ArrayList variable.
        ArrayList<CategoryM> categoryList = new GsonBuilder().setLenient().create()
                .fromJson(response.get("cat").getAsJsonArray(),
                        new TypeToken<List<CategoryM>>() {
                        }.getType());
        view.showCategories(categoryList);
    }
}
