/*
 * Lists the quotes of the category whose id CategoryList_Fragment stored in
 * Constant.CATEGORYLIST_CIDD, and opens the tapped quote in All_Inflater_Activity. With a network,
 * MyTask fetches the JSON for that id off the UI thread, saves every row to the local database,
 * fills arrayOfcategorylistquote and binds the list. Offline, the rows come from the database
 * through getFavRow. Both paths then copy each row's id, quote and category name into three
 * parallel arrays. The click listener reads those arrays at tap time and passes them on with the
 * tapped position.
 */
package fb.quote.aqoual;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.example.adapter.CategoryQuoteList_Activity_Adapter;
import com.example.favorite.CatList_DatabaseHandler;
import com.example.item.Item_CategoryQuoteList_Activity;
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
public class CategoryQuoteList_Activity extends Activity {

    ListView listView;
    Item_CategoryQuoteList_Activity itemcategorylistquote;
    ListAdapter categorylistquoteadapter;
    AlertDialogManager alert = new AlertDialogManager();

    List<Item_CategoryQuoteList_Activity>  arrayOfcategorylistquote;
    ArrayList<String> allListQuotes, allListQuotesid ,allListQuotesAutho;

    /**
     * Index i of each array is the id, quote and category name of row i, so the tapped position
     * picks matching entries in all three.
     */
    String[] allArrayQuotes, allArrayQuotesid , allArrayQuotesAutho;

    // Database object
    public CatList_DatabaseHandler db;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must precede setContentView, which fixes the window's features.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        StartAppAd.init(CategoryQuoteList_Activity.this,getString(R.string.startapp_dev_id), getString(R.string.startapp_app_id));
        setContentView(R.layout.alllist_activity);

        StartAppAd.showSlider(this);
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Both branches depend on it: rows fetched online are written into it and the offline path
        // reads them back.
        db = new CatList_DatabaseHandler(getApplicationContext());

        listView = (ListView) findViewById(R.id.all_list);


        arrayOfcategorylistquote = new ArrayList<Item_CategoryQuoteList_Activity>();
        allListQuotes = new ArrayList<String>();
        allListQuotesid = new ArrayList<String>();
        allListQuotesAutho = new ArrayList<String>();
        // Zero-length arrays that only fix the element type for toArray; toArray returns a fresh
        // array of the list's size when the given one is too short, so they are replaced as rows
        // are added.
        allArrayQuotes = new String[allListQuotes.size()];
        allArrayQuotesid = new String[allListQuotesid.size()];
        allArrayQuotesAutho = new String[allListQuotesAutho.size()];

        if (JsonUtils.isNetworkAvailable(CategoryQuoteList_Activity.this)) {
            // The category id set by the tapped row in CategoryList_Fragment is appended to the
            // base URL to form the request.
            new MyTask().execute(Constant.CATEGORYLIST_QUOTE_URL + Constant.CATEGORYLIST_CIDD);

        } else {

            // Swaps in stored rows for this category; with none, the toast appears and the list
            // stays blank.
            arrayOfcategorylistquote = db.getFavRow(Constant.CATEGORYLIST_CIDD);
            if (arrayOfcategorylistquote.size() == 0) {
                Toast.makeText(getApplicationContext(),"تأكد من إتصالك بالانترنت " , Toast.LENGTH_SHORT).show();
            }
            setAdapterToListview();

            for (int i = 0; i < arrayOfcategorylistquote.size(); i++) {

                // Each pass rebuilds the three arrays from the whole list; for two rows
                // allArrayQuotesid grows from length 0 to 1 to 2, and only the last array is kept.
                itemcategorylistquote = arrayOfcategorylistquote.get(i);
                allListQuotesid.add(itemcategorylistquote.getCategryListId());
                allArrayQuotesid =allListQuotesid.toArray(allArrayQuotesid);

                allListQuotes.add(itemcategorylistquote.getCategryListQuotes());
                allArrayQuotes =allListQuotes.toArray(allArrayQuotes);

                // The category name fills the third array, which travels under the "QUOTESAUTHO"
                // key even though it holds no author here.
                allListQuotesAutho.add(itemcategorylistquote.getCategryListCatName());
                allArrayQuotesAutho =allListQuotesAutho.toArray(allArrayQuotesAutho);
            }
        }

		/*
		 * list view item click listener
		 */
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position,long id) {

                Intent intshow = new Intent(CategoryQuoteList_Activity.this, All_Inflater_Activity.class);
                // All three arrays are read when the tap happens, so rows added by MyTask after
                // onCreate are included.
                intshow.putExtra("POSITION", position);
                intshow.putExtra("QUOTESID",allArrayQuotesid);
                intshow.putExtra("QUOTES",allArrayQuotes);
                intshow.putExtra("QUOTESAUTHO", allArrayQuotesAutho);
                startActivity(intshow);
                // Logs every id passed on, after the next screen has been requested.
                for (int i = 0; i < allArrayQuotesid.length; i++) {
                    Log.e("cat_id",allArrayQuotesid[i]);
                }

            }
        });

    }

    public void setAdapterToListview() {
        // Creates a fresh adapter over the current list, so it must follow any reassignment or
        // filling of arrayOfcategorylistquote.
        categorylistquoteadapter = new CategoryQuoteList_Activity_Adapter(CategoryQuoteList_Activity.this, R.layout.alllist_item,arrayOfcategorylistquote);
        listView.setAdapter(categorylistquoteadapter);
    }

    public void showToast(String msg) {
        Toast.makeText(CategoryQuoteList_Activity.this, msg, Toast.LENGTH_LONG).show();
    }

    private class MyTask extends AsyncTask<String, Void, String> {
        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(CategoryQuoteList_Activity.this);
            pDialog.setMessage("تحميل البيانات ...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs off the UI thread; the response string is handed unchanged to onPostExecute.
            return JsonUtils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // A null or empty response is reported as a connection error and leaves the list and
            // arrays empty.
            if (result == null || result.length() == 0) {
                showToast("خطأ في الاتصال");
                alert.showAlertDialog(CategoryQuoteList_Activity.this,"خطأ في الاتصال", "تأكد من اتصالك بالانترنت", false);

            } else {

                JSONObject mainJson = null;

                try {

                    mainJson = new JSONObject(result);
                    // The rows must sit under "Quotes" in a top-level object; otherwise
                    // JSONException is thrown and caught below.
                    JSONArray jsonArray = mainJson.getJSONArray("Quotes");

                    JSONObject objJson = null;

                    for (int i = 0; i < jsonArray.length(); i++) {
                        objJson = jsonArray.getJSONObject(i);
                        Item_CategoryQuoteList_Activity objItem = new Item_CategoryQuoteList_Activity();

                        // The stored row keeps the category id as a fourth field in the same
                        // handler whose getFavRow feeds the offline branch; the display item below
                        // holds only id, quote and category name.
                        db.AddtoFavoritecatlist(new Item_CategoryQuoteList_Activity(objJson.getString(Constant.CATEGORYLIST_QUOTE_ID), objJson.getString(Constant.CATEGORYLIST_QUOTE_QUOTE), objJson.getString(Constant.CATEGORYLIST_QUOTE_CATEGORY_NAME),objJson.getString(Constant.CATEGORYLIST_QUOTE_CAT_ID)));

                        objItem.setCategryListQuotes(objJson.getString(Constant.CATEGORYLIST_QUOTE_QUOTE));
                        objItem.setCategryListId(objJson.getString(Constant.CATEGORYLIST_QUOTE_ID));
                        objItem.setCategryListCatName(objJson.getString(Constant.CATEGORYLIST_QUOTE_CATEGORY_NAME));

                        arrayOfcategorylistquote.add(objItem);

                    }

                } catch (JSONException e) {
                    // Rows parsed before the bad object stay in the list; with the fourth object
                    // broken, three rows are still shown and passed on tap.
                    e.printStackTrace();
                    showToast("خطأ الاتصال بالخادم");
                }

                // Runs whether or not parsing completed, so the arrays always mirror the rows in
                // the list.
                for (int i = 0; i < arrayOfcategorylistquote.size(); i++) {
                    itemcategorylistquote = arrayOfcategorylistquote.get(i);

                    allListQuotesid.add(itemcategorylistquote.getCategryListId());
                    allArrayQuotesid =allListQuotesid.toArray(allArrayQuotesid);

                    allListQuotes.add(itemcategorylistquote.getCategryListQuotes());
                    allArrayQuotes =allListQuotes.toArray(allArrayQuotes);

                    allListQuotesAutho.add(itemcategorylistquote.getCategryListCatName());
                    allArrayQuotesAutho =allListQuotesAutho.toArray(allArrayQuotesAutho);

                }
                // Bound last, so the adapter receives the complete list.
                setAdapterToListview();

            }

        }
    }


}
