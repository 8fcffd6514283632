package fb.quote.aqoual;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * The start screen: one tab button each for the latest quotes, the categories, the authors and the
 * favourites, shown below the buttons. It opens on the latest quotes.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        for (int id : new int[] { R.id.tab_latest, R.id.tab_categories, R.id.tab_authors, R.id.tab_favorites }) {
            findViewById(id).setOnClickListener(this);
        }
        if (savedInstanceState == null) {
            onClick(findViewById(R.id.tab_latest));
        }
    }

    @Override
    public void onClick(View v) {
        Fragment fragment;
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
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
