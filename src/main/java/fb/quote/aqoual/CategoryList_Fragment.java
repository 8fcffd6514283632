/*
 * Shows the list of quote categories and opens the quotes of the tapped one. With a network,
 * MyTask fetches the category JSON off the UI thread, writes each category into the local
 * database, fills arrayOfcategorylist and binds the adapter. Without a network, every stored
 * category comes from the database instead. A tap puts the chosen category id into the static
 * Constant.CATEGORYLIST_CIDD before starting CategoryQuoteList_Activity. That activity builds its
 * request and its database lookup from that field, so the write must come first.
 */
package fb.quote.aqoual;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.example.adapter.CategoryList_Activity_Adapter;
import com.example.favorite.Cat_DatabaseHandler;
import com.example.item.Item_CategoryList_Activity;
import com.example.util.AlertDialogManager;
import com.example.util.Constant;
import com.example.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class CategoryList_Fragment extends Fragment {


    ListView listView;
    Item_CategoryList_Activity itemcategorylist;
    CategoryList_Activity_Adapter categorylistadapter;

    AlertDialogManager alert = new AlertDialogManager();
    /**
     * Backs both the adapter and the click lookup; position n in the list view is index n here.
     */
    List<Item_CategoryList_Activity> arrayOfcategorylist;

    // Database object
    public Cat_DatabaseHandler db;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.author_activity, container,false);


        db = new Cat_DatabaseHandler(getActivity());

        listView = (ListView) rootView.findViewById(R.id.listView);

        arrayOfcategorylist = new ArrayList<Item_CategoryList_Activity>();

        if (JsonUtils.isNetworkAvailable(getActivity())) {
            new MyTask().execute(Constant.CATEGORYLIST_URL);
        } else {
            // Replaces the empty list with every stored category; when none are stored the user
            // only gets the toast and an empty list.
            arrayOfcategorylist = db.getAllData();
            if (arrayOfcategorylist.size() == 0) {
                Toast.makeText(getActivity(),"تأكد من إتصالك بالانترنت " , Toast.LENGTH_SHORT).show();
            }
            setAdapterToListview();
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position,long id) {
                // Looks up the tapped row in the same list the adapter was built from, so the
                // index matches as long as the list is not reassigned after binding.
                itemcategorylist = arrayOfcategorylist.get(position);
                // Shared state: this static field is the only value that tells the next screen
                // which category to load.
                Constant.CATEGORYLIST_CIDD=itemcategorylist.getCategoryId();
                Log.e("itemcategorylist",""+Constant.CATEGORYLIST_CIDD);

                Intent intent = new Intent(getActivity(), CategoryQuoteList_Activity.class);
                startActivity(intent);
            }
        });

        return rootView;
    }

    public void setAdapterToListview() {
        // Each call makes a new adapter over the current list, so it runs after the list is
        // reassigned or filled.
        categorylistadapter = new CategoryList_Activity_Adapter(getActivity(), R.layout.author_item,arrayOfcategorylist);
        listView.setAdapter(categorylistadapter);
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    private class MyTask extends AsyncTask<String, Void, String> {
        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog belongs to the hosting activity and cannot be cancelled, so the user
            // waits for onPostExecute.
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("تحميل البيانات ...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            return JsonUtils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Gone from its activity, as after a rotation, the screen has nothing left to fill.
            if (getActivity() == null) {
                return;
            }
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // A null or empty response is treated as a connection failure; nothing is bound and
            // the list stays empty.
            if (result == null || result.length() == 0) {
                showToast("خطأ الاتصال بالخادم");
                alert.showAlertDialog(getActivity(),"خطأ الاتصال بالخادم", "تأكد من إتصالك بالانترنت", false);

            } else {

                JSONObject mainJson = null;
                try {
                    mainJson = new JSONObject(result);
                    // The categories arrive under the key "Quotes"; a missing key throws
                    // JSONException and falls into the catch below.
                    JSONArray jsonArray = mainJson.getJSONArray("Quotes");

                    JSONObject objJson = null;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        objJson = jsonArray.getJSONObject(i);
                        Item_CategoryList_Activity objItem = new Item_CategoryList_Activity();

                        // Saves id, name and image URL so the offline branch can list the category
                        // later through getAllData; the shown item gets the same three fields.
                        db.AddtoFavoritecat(new Item_CategoryList_Activity(objJson.getString(Constant.CATEGORYLIST_CID), objJson.getString(Constant.CATEGORYLIST_CATEGORY_NAME), objJson.getString(Constant.CATEGORYLIST_CATEGORY_IMAGE)));

                        objItem.setCategoryId(objJson.getString(Constant.CATEGORYLIST_CID));
                        objItem.setCategoryName(objJson.getString(Constant.CATEGORYLIST_CATEGORY_NAME));
                        objItem.setCategorymageUrl(objJson.getString(Constant.CATEGORYLIST_CATEGORY_IMAGE));

                        arrayOfcategorylist.add(objItem);

                    }

                } catch (JSONException e) {
                    // Rows parsed before the failure stay in the list and are still bound below.
                    e.printStackTrace();
                    showToast("خطأ الاتصال بالخادم");
                }

                // Bound after the loop on both success and parse failure, so the list shows every
                // row that was parsed.
                setAdapterToListview();

            }

        }
    }
}
