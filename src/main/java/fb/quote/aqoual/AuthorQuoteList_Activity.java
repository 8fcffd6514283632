/*
 * Lists the quotes of the author whose id sits in the static Constant.AUTHOR_IDD, and opens the
 * tapped quote in All_Inflater_Activity. With a network, MyTask fetches JSON for that id off the
 * UI thread, writes every row into the local database, fills arrayOfauthorlistquote and then binds
 * the list. Without a network, the rows come from the database through getFavRow instead. Both
 * paths end by copying each row's id, quote and author name into three parallel string arrays. The
 * click listener reads those arrays at click time and passes them on with the tapped position.
 */
package fb.quote.aqoual;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.example.adapter.AuthorQuoteList_Adapter;
import com.example.favorite.Au_CatList_DatabaseHandler;
import com.example.item.Item_AuthorQuoteList_Activity;
import com.example.util.AlertDialogManager;
import com.example.util.Constant;
import com.example.util.JsonUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class AuthorQuoteList_Activity extends Activity {

    ListView listView;
    Item_AuthorQuoteList_Activity itemauthorlistquote;
    ListAdapter authorlistquoreadapter;
    AlertDialogManager alert = new AlertDialogManager();

    List<Item_AuthorQuoteList_Activity>  arrayOfauthorlistquote;
    /**
     * Growing lists that mirror arrayOfauthorlistquote field by field; the loops append to them
     * and convert each one into the matching array below.
     */
    ArrayList<String> allListQuotes, allListQuotesid ,allListQuotesAutho;

    /**
     * Parallel arrays sent to All_Inflater_Activity; index i of each holds the id, quote and
     * author name of row i of the list, so the tapped position picks the same row in all three.
     */
    String[] allArrayQuotes, allArrayQuotesid , allArrayQuotesAutho;

    // Database object
    public Au_CatList_DatabaseHandler db;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so this line has to stay ahead
        // of it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        StartAppAd.init(AuthorQuoteList_Activity.this,getString(R.string.startapp_dev_id), getString(R.string.startapp_app_id));
        setContentView(R.layout.alllist_activity);
        StartAppAd.showSlider(this);
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // Opened on every launch because both branches use it: the network path writes rows into
        // it and the offline path reads them back.
        db = new Au_CatList_DatabaseHandler(getApplicationContext());

        listView = (ListView) findViewById(R.id.all_list);

        arrayOfauthorlistquote = new ArrayList<Item_AuthorQuoteList_Activity>();
        allListQuotes = new ArrayList<String>();
        allListQuotesid = new ArrayList<String>();
        allListQuotesAutho = new ArrayList<String>();
        // Zero-length arrays that only give toArray its element type; with no room, toArray
        // returns a new array of the list's size, so these are replaced as rows arrive.
        allArrayQuotes = new String[allListQuotes.size()];
        allArrayQuotesid = new String[allListQuotesid.size()];
        allArrayQuotesAutho = new String[allListQuotesAutho.size()];

        if (JsonUtils.isNetworkAvailable(AuthorQuoteList_Activity.this)) {
            // The request URL is the base URL with the author id appended; the task is started
            // once per onCreate, so the lists start empty and gather no duplicates.
            new MyTask().execute(Constant.AUTHOR_QUOTES_URL + Constant.AUTHOR_IDD);
        } else {

            // Replaces the empty list with stored rows for this author id; an empty result leaves
            // the screen blank after the toast.
            arrayOfauthorlistquote = db.getFavRow(Constant.AUTHOR_IDD);
            if (arrayOfauthorlistquote.size() == 0) {
                Toast.makeText(getApplicationContext(),"تأكد من إتصالك بالانترنت " , Toast.LENGTH_SHORT).show();
            }
            setAdapterToListview();

            // Each pass rebuilds all three arrays from the whole list; with three rows,
            // allArrayQuotesid goes from length 0 to 1, 2, then 3, and only the last result is
            // kept.
            for (int i = 0; i < arrayOfauthorlistquote.size(); i++) {

                itemauthorlistquote = arrayOfauthorlistquote.get(i);
                allListQuotesid.add(itemauthorlistquote.getAuthorListId());
                allArrayQuotesid =allListQuotesid.toArray(allArrayQuotesid);

                allListQuotes.add(itemauthorlistquote.getAuthorListQuotes());
                allArrayQuotes =allListQuotes.toArray(allArrayQuotes);

                allListQuotesAutho.add(itemauthorlistquote.getAuthorListAuthorName());
                allArrayQuotesAutho =allListQuotesAutho.toArray(allArrayQuotesAutho);
            }
        }

		/*
		 * list view item click listener
		 */
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position,long id) {

                // The listener reads the fields when tapped, not when registered, so it sees the
                // arrays that MyTask fills after onCreate has returned.
                Intent intshow = new Intent(AuthorQuoteList_Activity.this, All_Inflater_Activity.class);
                intshow.putExtra("POSITION", position);
                intshow.putExtra("QUOTESID",allArrayQuotesid);
                intshow.putExtra("QUOTES",allArrayQuotes);
                intshow.putExtra("QUOTESAUTHO", allArrayQuotesAutho);
                startActivity(intshow);

            }
        });


    }

    /**
     * Builds a new adapter over whatever list arrayOfauthorlistquote refers to now, so it has to
     * run after that list is reassigned or filled.
     */
    public void setAdapterToListview() {
        authorlistquoreadapter = new AuthorQuoteList_Adapter(AuthorQuoteList_Activity.this, R.layout.alllist_item,arrayOfauthorlistquote);
        listView.setAdapter(authorlistquoreadapter);
    }

    public void showToast(String msg) {
        Toast.makeText(AuthorQuoteList_Activity.this, msg, Toast.LENGTH_LONG).show();
    }

    private class MyTask extends AsyncTask<String, Void, String> {
        /**
         * Non-cancelable progress dialog, shown from onPreExecute until onPostExecute dismisses
         * it.
         */
        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(AuthorQuoteList_Activity.this);
            pDialog.setMessage("تحميل البيانات ...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs on a worker thread; the raw response string goes straight to onPostExecute on
            // the UI thread.
            return JsonUtils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // A null or empty response counts as a connection failure: no adapter is set and the
            // arrays stay empty.
            if (result == null || result.length() == 0) {
                showToast("خطأ الاتصال بالخادم");
                alert.showAlertDialog(AuthorQuoteList_Activity.this,"خطأ الاتصال بالخادم", "تأكد من إتصالك بالانترنت", false);

            } else {

                JSONObject mainJson = null;

                try {

                    mainJson = new JSONObject(result);
                    // The response must be an object holding a "Quotes" array; a missing key or
                    // wrong type throws JSONException, handled below.
                    JSONArray jsonArray = mainJson.getJSONArray("Quotes");

                    JSONObject objJson = null;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        objJson = jsonArray.getJSONObject(i);
                        Item_AuthorQuoteList_Activity objItem = new Item_AuthorQuoteList_Activity();

                        // Stores the row with all four fields, author id included, into the same
                        // handler the offline branch reads through getFavRow; the display item
                        // below keeps only id, quote and author name.
                        db.AddtoFavoriteauthlist(new Item_AuthorQuoteList_Activity(objJson.getString(Constant.AUTHOR_QUOTES_ID), objJson.getString(Constant.AUTHOR_QUOTES_QUOTE), objJson.getString(Constant.AUTHOR_QUOTES_AUTHOR_NAME),objJson.getString(Constant.AUTHOR_QUOTES_AUTHOR_ID)));

                        objItem.setAuthorListQuotes(objJson.getString(Constant.AUTHOR_QUOTES_QUOTE));
                        objItem.setAuthorListId(objJson.getString(Constant.AUTHOR_QUOTES_ID));
                        objItem.setAuthorListAuthorName(objJson.getString(Constant.AUTHOR_QUOTES_AUTHOR_NAME));

                        arrayOfauthorlistquote.add(objItem);

                    }


                } catch (JSONException e) {
                    // A failure part way through keeps the rows already parsed: if the third
                    // object lacks a key, two rows are still shown and sent on tap.
                    e.printStackTrace();
                    showToast("خطأ الاتصال بالخادم");
                }

                // Runs after the try block whether or not parsing finished, so the arrays always
                // match the rows that made it into the list.
                for (int i = 0; i < arrayOfauthorlistquote.size(); i++) {
                    itemauthorlistquote = arrayOfauthorlistquote.get(i);

                    allListQuotesid.add(itemauthorlistquote.getAuthorListId());
                    allArrayQuotesid =allListQuotesid.toArray(allArrayQuotesid);

                    allListQuotes.add(itemauthorlistquote.getAuthorListQuotes());
                    allArrayQuotes =allListQuotes.toArray(allArrayQuotes);

                    allListQuotesAutho.add(itemauthorlistquote.getAuthorListAuthorName());
                    allArrayQuotesAutho =allListQuotesAutho.toArray(allArrayQuotesAutho);

                }
                // Bound only now, after the loop, so the adapter starts with every parsed row.
                setAdapterToListview();

            }

        }
    }


}
