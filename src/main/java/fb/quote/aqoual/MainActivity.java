/*
 * Keeps four screens under R.id.container, one per tab button. It switches between them by hiding
 * every added screen and then showing or adding the chosen one, all in a single transaction. Each
 * screen's fragment tag is the decimal string of its button's view id, which is how onClick finds
 * a screen added earlier.
 */
package fb.quote.aqoual;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

/**
 * The start screen: one tab button each for the latest quotes, the categories, the authors and the
 * favourites, shown below the buttons. It opens on the latest quotes.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * onClick picks the screen by id, not by position, so this order only sets the order in which
     * listeners are attached and screens are hidden.
     */
    private static final int[] TABS = { R.id.tab_latest, R.id.tab_categories, R.id.tab_authors, R.id.tab_favorites };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        for (int id : TABS) {
            findViewById(id).setOnClickListener(this);
        }
        // Only on a fresh start; after recreation the fragment manager restores the added screens
        // and which of them were hidden.
        if (savedInstanceState == null) {
            onClick(findViewById(R.id.tab_latest));
        }
    }

    /**
     * Shows the tab's screen, tagged with the tab's id. A screen once opened stays added and is
     * only hidden, so a list still loading keeps its activity.
     */
    @Override
    public void onClick(View v) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int id : TABS) {
            Fragment opened = manager.findFragmentByTag(String.valueOf(id));
            if (opened != null) {
                transaction.hide(opened);
            }
        }
        Fragment fragment = manager.findFragmentByTag(String.valueOf(v.getId()));
        if (fragment != null) {
            transaction.show(fragment);
        } else {
            // Any id other than the two checked below and tab_categories gets the latest screen.
            int id = v.getId();
            if (id == R.id.tab_categories) {
                fragment = new CategoryList_Fragment();
            } else if (id == R.id.tab_authors) {
                fragment = new AuthorList_Fragment();
            } else if (id == R.id.tab_favorites) {
                fragment = new Favorite_Fragment();
            } else {
                fragment = new Latest_QuoteList_Fragment();
            }
            transaction.add(R.id.container, fragment, String.valueOf(id));
        }
        // The commit runs later on the main thread, so the new screen cannot yet be found by its
        // tag when onClick returns; the test calls executePendingTransactions for that reason.
        transaction.commit();
    }
}
