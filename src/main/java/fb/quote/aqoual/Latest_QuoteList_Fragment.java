/*
 * Loads the latest quotes once per view creation. With a network it starts MyTask on the feed URL;
 * otherwise it shows a toast and sets an adapter over the empty list. MyTask shows a progress
 * dialog, fetches the body in the background, then on the main thread parses the Quotes array into
 * arrayOflatestlist before setting the adapter. Taps read that same list.
 */
package fb.quote.aqoual;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.example.adapter.Latest_QuoteList_Activity_Adapter;
import com.example.item.Item_Latest_QuoteList_Activity;
import com.example.util.AlertDialogManager;
import com.example.util.Constant;
import com.example.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the newest quotes from Constant.ALL_QUOTELIST_URL. Nothing is cached, so offline the list
 * stays empty. A tap opens All_Inflater_Activity with index-aligned arrays of ids, quotes and
 * author names.
 */
@SuppressWarnings("deprecation")
public class Latest_QuoteList_Fragment extends Fragment {

    ListView listView;
    Latest_QuoteList_Activity_Adapter latestlistadapter;

    AlertDialogManager alert = new AlertDialogManager();
    /**
     * Replaced by a new empty list in each onCreateView and filled only by onPostExecute; both the
     * adapter and the tap handler read it.
     */
    List<Item_Latest_QuoteList_Activity> arrayOflatestlist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.author_activity, container,false);

        listView = (ListView) rootView.findViewById(R.id.listView);

        arrayOflatestlist = new ArrayList<Item_Latest_QuoteList_Activity>();

        // This only decides whether to try. A connected network that cannot reach the server still
        // ends in the error branch of onPostExecute.
        if (JsonUtils.isNetworkAvailable(getActivity())) {
            new MyTask().execute(Constant.ALL_QUOTELIST_URL);
        } else {
            Toast.makeText(getActivity(),"تأكد من إتصالك بالانترنت " , Toast.LENGTH_SHORT).show();
            // An adapter over the empty list is still set, so the list has one even when offline.
            setAdapterToListview();
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position,long id) {
                // The arrays are rebuilt from the whole list on every tap, so
                // All_Inflater_Activity gets all loaded quotes, not just the tapped one. For
                // example, with 20 loaded, tapping row 5 sends POSITION 5 and three arrays of
                // length 20.
                int size = arrayOflatestlist.size();
                String[] allArrayQuotesid = new String[size], allArrayQuotes = new String[size], allArrayQuotesAutho = new String[size];
                for (int i = 0; i < size; i++) {
                    allArrayQuotesid[i] = arrayOflatestlist.get(i).getAllListId();
                    allArrayQuotes[i] = arrayOflatestlist.get(i).getAllListQuotes();
                    allArrayQuotesAutho[i] = arrayOflatestlist.get(i).getAllListAuthorName();
                }

                Intent intshow = new Intent(getActivity(), All_Inflater_Activity.class);
                intshow.putExtra("POSITION", position);
                intshow.putExtra("QUOTESID",allArrayQuotesid);
                intshow.putExtra("QUOTES",allArrayQuotes);
                intshow.putExtra("QUOTESAUTHO", allArrayQuotesAutho);
                startActivity(intshow);
            }
        });

        return rootView;
    }

    public void setAdapterToListview() {
        latestlistadapter = new Latest_QuoteList_Activity_Adapter(getActivity(), R.layout.alllist_item,arrayOflatestlist);
        listView.setAdapter(latestlistadapter);
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * An inner class, so it reaches the fragment's list and getActivity(). Its String result is
     * the raw body, or null from JsonUtils.getJSONString.
     */
    private class MyTask extends AsyncTask<String, Void, String> {
        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("تحميل البيانات ...");
            // The dialog is not cancelable, so the user cannot dismiss it while the fetch runs.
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
            // null means the fetch failed, and an empty body is treated the same way. Both get a
            // toast and an alert, and no adapter is set on this path.
            if (result == null || result.length() == 0) {
                showToast("خطأ الاتصال بالخادم");
                alert.showAlertDialog(getActivity(),"خطأ الاتصال بالخادم", "تأكد من إتصالك بالانترنت", false);

            } else {

                try {
                    // The body must be a JSON object whose Quotes member is an array; anything
                    // else throws a JSONException, which is caught below.
                    JSONArray jsonArray = new JSONObject(result).getJSONArray("Quotes");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject objJson = jsonArray.getJSONObject(i);
                        // Each entry needs all three keys named in Constant. A missing key throws
                        // and stops the loop, keeping the entries added before it.
                        arrayOflatestlist.add(new Item_Latest_QuoteList_Activity(objJson.getString(Constant.ALL_QUOTELIST_ID),
                                objJson.getString(Constant.ALL_QUOTELIST_QUOTE), objJson.getString(Constant.ALL_QUOTELIST_AUTHOR_NAME)));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("خطأ الاتصال بالخادم");
                }

                // Also reached after a JSONException, showing whatever was parsed.
                setAdapterToListview();

            }

        }
    }
}
