/*
 * Contract the presenter uses to drive the category screen: show a parsed list, or open one
 * category by its id and title, along with the message methods it inherits.
 */
package ir.bridatix.naslno.UI.Fragments.Category.view;

import ir.bridatix.naslno.UI.Fragments.Category.Model.POJO.CategoryM;
import ir.bridatix.naslno.base.MessageListener;

import java.util.ArrayList;

public interface CategoryView extends MessageListener{

    void showCategories(ArrayList<CategoryM> categories);

    void openCategory(String idCategory, String titleCategory);
}
