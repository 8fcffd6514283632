/*
 * Lists the favourites with Favorite_Activity_Adapter, using R.layout.alllist_item for each row.
 * onCreateView only wires the list, the handler and the tap listener. The data is loaded in
 * onResume, which runs after onCreateView. A tap hands the whole current list to
 * All_Inflater_Activity as three index-aligned arrays plus the tapped position.
 */
package fb.quote.aqoual;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.adapter.Favorite_Activity_Adapter;
import com.example.favorite.DatabaseHandler;
import com.example.favorite.Pojo;

import java.util.List;

/**
 * Shows the favourite quotes kept in DatabaseHandler. They are read again each time the screen
 * shows, so a favourite removed in All_Inflater_Activity is gone on return. A tap opens
 * All_Inflater_Activity on the favourites.
 */
public class Favorite_Fragment extends Fragment {

    ListView listView;
    Favorite_Activity_Adapter favoriteadapter;
    List<Pojo> allData;

    /**
     * Created in onCreateView and reused by every onResume.
     */
    public DatabaseHandler db;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.author_activity, container,false);

        db = new DatabaseHandler(getActivity());

        listView = (ListView) rootView.findViewById(R.id.listView);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position,long id) {
                // allData is the list last loaded in onResume, so the tapped position indexes it.
                // For example, with three favourites, tapping the second row sends POSITION 1 and
                // three arrays of length 3.
                int size = allData.size();
                String[] allArrayQuotesid = new String[size], allArrayQuotes = new String[size], allArrayQuotesAutho = new String[size];
                for (int i = 0; i < size; i++) {
                    allArrayQuotesid[i] = allData.get(i).getPId();
                    allArrayQuotes[i] = allData.get(i).getPQuote();
                    allArrayQuotesAutho[i] = allData.get(i).getPAuthor();
                }

                Intent intshow = new Intent(getActivity(), All_Inflater_Activity.class);
                // These extra keys are the same four that Latest_QuoteList_Fragment sends, so
                // All_Inflater_Activity reads both screens alike.
                intshow.putExtra("POSITION", position);
                intshow.putExtra("QUOTESID",allArrayQuotesid);
                intshow.putExtra("QUOTES",allArrayQuotes);
                intshow.putExtra("QUOTESAUTHO", allArrayQuotesAutho);
                startActivity(intshow);
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen returns. allData is replaced and a fresh adapter is set,
        // rather than the old one updated, so taps always index the rows actually shown.
        allData = db.getAllData();
        favoriteadapter = new Favorite_Activity_Adapter(getActivity(), R.layout.alllist_item, allData);
        listView.setAdapter(favoriteadapter);
    }
}
