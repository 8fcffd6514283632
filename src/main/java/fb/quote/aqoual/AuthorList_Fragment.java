/*
 * Lists authors in a fragment. When a network is available, MyTask downloads AUTHORLIST_URL in the
 * background and parses the "Quotes" array, saves each author to Au_Cat_DatabaseHandler and adds
 * it to arrayOfauthor, then binds the adapter. With no network, the authors saved on earlier runs
 * are loaded from the database instead. Tapping a row stores that author's id in
 * Constant.AUTHOR_IDD and opens AuthorQuoteList_Activity, with no Intent extras.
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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.example.adapter.AuthorList_Activity_Adapter;
import com.example.favorite.Au_Cat_DatabaseHandler;
import com.example.item.Item_AuthorList_Activity;
import com.example.util.AlertDialogManager;
import com.example.util.Constant;
import com.example.util.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthorList_Fragment extends Fragment {

	AuthorList_Activity_Adapter authoradapter;
	ListView listView;

	String auth_id, auth_image, auth_name;

	/**
	 * Backs both the adapter and the click listener; online it is filled in place by the task, and
	 * offline it is replaced by the database result.
	 */
	ArrayList<Item_AuthorList_Activity> arrayOfauthor;
	Item_AuthorList_Activity itemauthor;
	AlertDialogManager alert = new AlertDialogManager();
	
	/**
	 * Local copy of the author list, written by the task on each successful fetch and read when
	 * there is no network.
	 */
	public Au_Cat_DatabaseHandler db;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.author_activity, container,
				false);

		// get Database
		db = new Au_Cat_DatabaseHandler(getActivity());

		listView = (ListView) rootView.findViewById(R.id.listView);
		arrayOfauthor = new ArrayList<Item_AuthorList_Activity>();

		// Only checks for a network connection, not whether the server answers; a failed fetch is
		// handled in onPostExecute.
		if (JsonUtils.isNetworkAvailable(getActivity())) {
			new MyTask()
					.execute(Constant.AUTHORLIST_URL);
		} else {
			// GET DATA FROM DATABASE
			arrayOfauthor = db.getAllData();
			// An empty cache shows a toast, but an adapter is still bound to the empty list.
			if (arrayOfauthor.size() == 0) {
				Toast.makeText(getActivity(), "تأكد من إتصالك بالانترنت ",	Toast.LENGTH_SHORT).show();
			}

			setAdapterToListview();
		}
			
			listView.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			    // The adapter is built on this same list, so a row position indexes the matching
			    // author.
			    itemauthor = arrayOfauthor.get(position);
			    // The id is passed through a static field, not the Intent, so it must be set
			    // before startActivity.
			    Constant.AUTHOR_IDD = itemauthor.getAuthorId();
			    Log.e("itemauthor", Constant.AUTHOR_IDD + "");
			    Intent intent = new Intent(getActivity(),AuthorQuoteList_Activity.class);
				startActivity(intent);
				}
			});

		
		return rootView;
	}

	public void setAdapterToListview() {
		authoradapter = new AuthorList_Activity_Adapter(getActivity(),
				R.layout.author_item, arrayOfauthor);
		listView.setAdapter(authoradapter);
	}


	public void showToast(String msg) {
		Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * onPreExecute and onPostExecute run on the UI thread around doInBackground, which does only
	 * the network read.
	 */
	private class MyTask extends AsyncTask<String, Void, String> {

		ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			pDialog = new ProgressDialog(getActivity());
			pDialog.setMessage("تحميل البيانات ...");
			// The dialog cannot be dismissed by the user; it stays up until onPostExecute closes
			// it.
			pDialog.setCancelable(false);
			pDialog.show();

		}

		@Override
		protected String doInBackground(String... params) {
			// Returns the raw response text; onPostExecute treats null or empty as a failed
			// connection.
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

			// On failure the user sees a toast and an alert dialog, no adapter is bound, and the
			// list stays empty.
			if (result == null || result.length() == 0) {
				showToast("خطأ الاتصال بالخادم");
				alert.showAlertDialog(getActivity(), "خطأ الاتصال بالخادم",
						"تأكد من إتصالك بالانترنت", false);

			}

			if (result != null && result.length() != 0) {
				try {
					// Creating JSONObject from String
					JSONObject jsonObjRecv = new JSONObject(result);

					// Creating JSONArray from JSONObject
					JSONArray jsonArray = jsonObjRecv
							.getJSONArray(Constant.AUTHOR_ARRAY_NAME);

					// Now retrieving data from JSONObject
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject objJson = jsonArray.getJSONObject(i);
						Item_AuthorList_Activity objItem = new Item_AuthorList_Activity();

						// Each author is written to the database as soon as it is parsed, so a
						// parse error partway leaves the earlier authors cached.
						db.AddtoFavoriteauth(new Item_AuthorList_Activity(objJson.getString(Constant.AUTHOR_ID),	objJson.getString(Constant.AUTHOR_NAME),	objJson.getString(Constant.AUTHOR_IMAGE)));

						objItem.setAuthorId(objJson
								.getString(Constant.AUTHOR_ID));
						objItem.setAuthorName(objJson
								.getString(Constant.AUTHOR_NAME));
						objItem.setAuthorImageurl(objJson
								.getString(Constant.AUTHOR_IMAGE));

						// Adding author in arraylist
						arrayOfauthor.add(objItem);
					}

				} catch (JSONException e) {
					// A parse error stops the loop with a toast; authors added before it remain and
					// are still shown.
					e.printStackTrace();
					showToast("خطأ الاتصال بالخادم");
				}

				// Binds the adapter once after the loop, including after a parse error, so any
				// authors parsed before it are shown.
				setAdapterToListview();

			}
		}
	}//End AsyncTask

}//End Fragment
