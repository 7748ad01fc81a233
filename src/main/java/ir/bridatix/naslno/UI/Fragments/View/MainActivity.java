/*
 * Main screen with four tabs in a bottom navigation bar. Each selection clears the back stack and
 * replaces the container fragment through showFragment. Launch extras read in onNewIntent decide,
 * in setupViews, whether the app opens on home or on profile with an InboxFragment above it.
 * onBackPressed pops pushed screens first, then returns to home, then finishes.
 */
package ir.bridatix.naslno.UI.Fragments.View;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import ir.bridatix.naslno.R;
import ir.bridatix.naslno.UI.Fragments.Account.InboxFragment;
import ir.bridatix.naslno.UI.Fragments.Category.view.CategoryFragment;
import ir.bridatix.naslno.UI.Fragments.Home.view.HomeFragment;
import ir.bridatix.naslno.UI.Fragments.Profile.view.ProfileFragment;
import ir.bridatix.naslno.UI.Fragments.Search.view.SearchFragment;
import ir.bridatix.naslno.base.BaseActivity;
import ir.bridatix.naslno.base.BaseFragment;
import ir.bridatix.naslno.databinding.ActivityMainBinding;
import ir.bridatix.naslno.navigation.Navigator;

public class MainActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    FragmentManager fragmentManager;
    private short launchedFrom;
    private String textBody;
    ActivityMainBinding binding;

    public MainActivity() {
        // The fragment manager is fetched once here and reused by every navigation method.
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();

        // Without extras, the fields keep their previous values: launchedFrom 0 and textBody null
        // on first launch. Routing from them happens only in setupViews.
        if (bundle != null) {
            // The extra key is spelled lunchedFrom, so senders must use that exact key. A missing
            // key gives 0, which routes to home.
            launchedFrom = bundle.getShort("lunchedFrom", (short) 0);
            textBody = bundle.getString("textBody", "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Must precede setupViews so launchedFrom is set before the launch route is chosen.
        onNewIntent(getIntent());
        setupViews();
    }

    @Override
    public void onBackPressed() {
        // Each tab switch adds one back-stack entry, so a count above 1 means another screen, such
        // as the inbox, was pushed on top of the tab.
        if (fragmentManager.getBackStackEntryCount() > 1)
            fragmentManager.popBackStack();
        else {
            if (R.id.home != binding.navBar.getSelectedItemId()) {
                // Menu index 3 is checked whenever home is shown, matching setupViews, because
                // showFragment does not update the nav bar itself.
                binding.navBar.getMenu().getItem(3).setChecked(true);
                showFragment(R.id.home);
            } else finish();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        showFragment(item.getItemId());
        // Returning true lets the bottom navigation bar mark the tapped item as selected.
        return true;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        setupToolbar(0, R.color.darkPrimaryColor, null);
        binding.navBar.setOnNavigationItemSelectedListener(this);
        // Launch sources 1, 2, 4, 5, 6 and 7 all take the same route: the profile tab at menu
        // index 0 with InboxFragment opened above it. Any other value, including the default 0,
        // shows home.
        switch (launchedFrom) {
            case 1:
            case 2:
            case 4:
            case 5:
            case 7:
                showFragment(R.id.profile);
                binding.navBar.getMenu().getItem(0).setChecked(true);
                Navigator.openFragment(this, new InboxFragment());
                return;
            case 6:
                showFragment(R.id.profile);
                binding.navBar.getMenu().getItem(0).setChecked(true);
                Navigator.openFragment(this, new InboxFragment());
                return;
            default:
                showFragment(R.id.home);
                break;
        }
        // The profile routes return above, so only the home route checks index 3.
        binding.navBar.getMenu().getItem(3).setChecked(true);
    }

    /**
     * Builds the fragment for a nav-bar item id and commits it in a replace transaction added to
     * the back stack. An id other than the four tabs leaves fragment null.
     */
    private void showFragment(int fragmentId) {
/**
 * clears the whole fragment back stack
 */
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            fragmentManager.popBackStack();
        }

        BaseFragment fragment = null;
        switch (fragmentId) {
            case R.id.home:                                                                                                                                                                //when home button clicked
                fragment = new HomeFragment();
                break;
            case R.id.category:                                                                                                                                                           //when category button clicked
                fragment = new CategoryFragment();
                break;
            case R.id.search:                                                                                                                                                                //when search button clicked
                fragment = new SearchFragment();
                break;
            case R.id.profile:                                                                                                                                                             //when profile button clicked
                fragment = new ProfileFragment();
                break;
        }
        // addToBackStack gives each tab its own entry, which is the baseline that onBackPressed
        // counts against.
        fragmentManager.beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, fragment)
                .commit();
    }
}
